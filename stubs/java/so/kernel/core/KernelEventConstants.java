// Stand-in for ASYCUDA World's so.kernel.core.KernelEventConstants: the ids of the kernel's own events.
package so.kernel.core;

public interface KernelEventConstants {

	int DOCUMENT_INIT = 1;

	int DOCUMENT_VERIFY = 2;

	int DATA_CHANGED = 3;

	int DATA_VERIFY = 4;
}
