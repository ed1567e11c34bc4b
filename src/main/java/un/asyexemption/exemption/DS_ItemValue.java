package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.kernel.core.KSubDocument;

/**
 * A value line of an item (list VAL): its code and type are its keys.
 */
public class DS_ItemValue extends KSubDocument {

	private static final long serialVersionUID = 1L;

	@Override
	public void define_DataModel() {
		key(COD);
		key(TYP);
		add(CUR);
		add(AMT);
	}
}
