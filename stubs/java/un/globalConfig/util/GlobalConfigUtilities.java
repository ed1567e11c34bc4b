// Stand-in for ASYCUDA World's un.globalConfig.util.GlobalConfigUtilities: a global setting is the system property of its name.
package un.globalConfig.util;

public final class GlobalConfigUtilities {

	private GlobalConfigUtilities() {
	}

	public static String getProperty(String key) {
		return System.getProperty(key);
	}
}
