// Stand-in for ASYCUDA World's un.asyref.sharedUtils.AWTimeUtil: the stand-in server's clock.
package un.asyref.sharedUtils;

import java.util.Date;

public final class AWTimeUtil {

	private AWTimeUtil() {
	}

	public static Date getServerTime() {
		return new Date();
	}
}
