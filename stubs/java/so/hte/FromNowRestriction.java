// Stand-in for ASYCUDA World's so.hte.FromNowRestriction: a validity restriction of an editor's rows, recorded only.
package so.hte;

import un.asyref.core.D_AWHTE;

public class FromNowRestriction {

	public FromNowRestriction(D_AWHTE editor) {
	}
}
