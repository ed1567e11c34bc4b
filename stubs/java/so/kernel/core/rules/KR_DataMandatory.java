// Stand-in for ASYCUDA World's so.kernel.core.rules.KR_DataMandatory: an empty field is an error on verify.
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_DataMandatory extends Rule {

	private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

	protected KR_DataMandatory() {
	}

	public static KR_DataMandatory sharedInstance() {
		return INSTANCE;
	}

	@Override
	protected void apply(KernelEvent event) {
		DataField field = event.getDataField();
		if (field.getContentString().trim().isEmpty()) {
			setError(field, field.getHumanName() + " is mandatory");
		}
	}
}
