// Stand-in for ASYCUDA World's so.kernel.core.AbstractOperation: an operation started on a document.
package so.kernel.core;

public abstract class AbstractOperation {

	private final String name;

	protected AbstractOperation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
