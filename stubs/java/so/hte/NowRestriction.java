// Stand-in for ASYCUDA World's so.hte.NowRestriction: a validity restriction of an editor's rows, recorded only.
package so.hte;

import un.asyref.core.D_AWHTE;

public class NowRestriction {

	public NowRestriction(D_AWHTE editor) {
	}
}
