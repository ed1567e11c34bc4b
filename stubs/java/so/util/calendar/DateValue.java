// Stand-in for ASYCUDA World's so.util.calendar.DateValue: a date as the framework passes it.
package so.util.calendar;

import java.util.Date;

public class DateValue extends Date {

	private static final long serialVersionUID = 1L;

	public DateValue(long time) {
		super(time);
	}
}
