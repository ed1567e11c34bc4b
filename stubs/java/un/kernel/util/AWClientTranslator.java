// Stand-in for ASYCUDA World's un.kernel.util.AWClientTranslator: no translations ship, so there is no locale to set.
package un.kernel.util;

import un.kernel.core.KDocument;

public final class AWClientTranslator {

	private AWClientTranslator() {
	}

	public static void setLocale(KDocument document) {
		// nothing to translate here
	}
}
