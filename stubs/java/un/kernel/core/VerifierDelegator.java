// Stand-in for ASYCUDA World's un.kernel.core.VerifierDelegator: hands a document the verifier of the reference tables.
package un.kernel.core;

import so.kernel.core.Document;

public final class VerifierDelegator {

	private static final ArefHTCompatible VERIFIER = new ArefHTCompatible();

	private VerifierDelegator() {
	}

	public static ArefHTCompatible getVerifier(Document document) {
		return VERIFIER;
	}

	public static ArefHTRow getRow(Object row) {
		return (ArefHTRow) row;
	}
}
