// Stand-in for ASYCUDA World's un.adtcommons.rules.R_Init_Finder_Historized: dates a finder's rows; the stand-in finder keeps no dates.
package un.adtcommons.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_Init_Finder_Historized extends Rule {

	public R_Init_Finder_Historized(DataField date) {
	}

	@Override
	protected void apply(KernelEvent event) {
		// the stand-in finder's rows carry no dates
	}
}
