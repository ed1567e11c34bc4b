/*
 * Defines one query entry of an exemption, with USR, CMT and TIM elements.
 */
package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

public class DS_Query extends KNumberedSubDocument {

	private static final long serialVersionUID = 1L;

	@Override
	public void define_DataModel() {
		
		add(USR);
		add(CMT);
		add(TIM);
		
		
	}
	
	public void define_DataInformation() {
		this.setHumanName(lng("Query"));

	}
	
	@Override
	public boolean isEmpty() {
		// A query counts as empty when CMT is blank or only whitespace, whatever USR and TIM hold.
		return de(CMT).getString("").trim().equals("");
	}
	
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}

}
