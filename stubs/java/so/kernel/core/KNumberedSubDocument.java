// Stand-in for ASYCUDA World's so.kernel.core.KNumberedSubDocument: a line whose keys hold RNK, its rank.
package so.kernel.core;

public abstract class KNumberedSubDocument extends KSubDocument {

	protected KNumberedSubDocument() {
		key("RNK");
	}
}
