// Stand-in for ASYCUDA World's so.hte.IntervalRestriction: a validity restriction of an editor's rows, recorded only.
package so.hte;

import un.asyref.core.D_AWHTE;

public class IntervalRestriction {

	public IntervalRestriction(D_AWHTE editor) {
	}
}
