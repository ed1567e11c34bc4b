// Stand-in for ASYCUDA World's so.kernel.Global: the module always runs on the client side.
package so.kernel;

public final class Global {

	private Global() {
	}

	public static boolean isClient() {
		return true;
	}
}
