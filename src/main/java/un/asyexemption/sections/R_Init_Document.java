/*
 * Initialises a Sections document when it starts. Any operation with a non-empty class name stamps
 * WDE with the server time, and a New operation also sets DEL to "0". Each value is then recorded
 * as the field's original content.
 */
package un.asyexemption.sections;

import java.util.Date;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.sharedUtils.AWTimeUtil;

public class R_Init_Document extends Rule implements C_Sections {

    @Override
    public void apply(final KernelEvent p_event) {
        D_Sections doc = (D_Sections) p_event.getSource();

        if (!"".equals(doc.getOperationClassName())) {
            Date wde = AWTimeUtil.getServerTime();
            doc.de(WDE).tryToSetContent(wde);
            doc.de(WDE).changeOriginalContent();
        }

        if (doc.getOperationClassName().equals(OC_NEW)) {
            doc.de(DEL).tryToSetContent("0");
            doc.de(DEL).changeOriginalContent();
        }

    }
}
