// Stand-in for ASYCUDA World's so.i18n.IntlObj: no bundles ship, so the text of a message is its key.
package so.i18n;

public class IntlObj {

	private final String key;

	public IntlObj(String bundle, String key) {
		this.key = key;
	}

	public static String createMessage(String bundle, String key) {
		return key;
	}

	@Override
	public String toString() {
		return key;
	}
}
