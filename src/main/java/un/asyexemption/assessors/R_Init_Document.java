/*
 * Runs when an assessor document is initialised: for any non-empty operation class it stamps WDE
 * with the server time, and for OC_NEW it also sets STA to the translated "Suspended" text.
 */
package un.asyexemption.assessors;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.sharedUtils.AWTimeUtil;

public class R_Init_Document extends Rule implements C_Assessors {

	@Override
	public void apply(KernelEvent e) {
		D_Assessors doc = (D_Assessors) e.getSource();

		if (!"".equals(doc.getOperationClassName())) {
			Date wde = AWTimeUtil.getServerTime();
			doc.de(WDE).tryToSetContent(wde);
			doc.de(WDE).changeOriginalContent();
		}
		
		if (doc.getOperationClassName().equals(OC_NEW)) {
			doc.de(STA).tryToSetContent (lng("Suspended"));	
			}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);

	}

}
