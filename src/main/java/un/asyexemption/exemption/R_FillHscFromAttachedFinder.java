package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Rule of an item's tariff finder: the picked tariff line gives the item its
 * commodity code, which R_GetTariff then describes.
 */
public class R_FillHscFromAttachedFinder extends Rule {

	private static R_FillHscFromAttachedFinder instance;

	private R_FillHscFromAttachedFinder() {
	}

	public final static R_FillHscFromAttachedFinder sharedInstance() {
		if (instance == null) {
			instance = new R_FillHscFromAttachedFinder();
		}
		return instance;
	}

	protected void apply(KernelEvent event) {
		DataSet row = (DataSet) event.getSource();
		event.getDataField().tryToSetContent(part(row, HSC_COD) + part(row, HSC_PR1) + part(row, HSC_PR2));
	}

	private static String part(DataSet row, String column) {
		DataField field = row.de(column);
		return field == null ? "" : field.getString("").trim();
	}
}
