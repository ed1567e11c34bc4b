/*
 * Validates a declarant code through R_GetCompany.fillName: it fills the DEC segment's name from
 * DEC_NAM in UN_DEC_TAB, or sets an error when no row matches.
 */
package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetDeclarant extends Rule {

	@Override
	protected void apply(KernelEvent e) {
		if (!R_GetCompany.fillName(e, DEC, "UN_DEC_TAB", "DEC_COD", "DEC_NAM")) {
			setError(e.getDataField(), lng("Declarant code is not valid"));
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}
}
