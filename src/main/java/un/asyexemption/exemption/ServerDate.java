package un.asyexemption.exemption;

import java.util.Calendar;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.TransactionEvent;
import so.util.calendar.DateValue;

/**
 * Extends from DateValue (@see so.util.calendar)
 */
public class ServerDate extends DateValue {

	private static final long serialVersionUID = 1L;
	
	// Set to true by the String constructor
	public boolean dateAndTime = false;
	
	/**
	 * The time stays 0 until initServerDate is called.
	 */
	public ServerDate() {
		// Placeholder time until initServerDate is called
		super(0L);
	}
	
	// Marks this instance as holding date and time
	public ServerDate(String dateAndTime) {
		super(0L); // Placeholder time until initServerDate is called
		// The argument's value is never read; only the flag is set.
		this.dateAndTime = true;
	}
	
	// Sets the time from the server, falling back to the local clock
    public void initServerDate(Document doc, KernelEvent e) {
    	// Without a transaction the server is not asked at all.
    	if ( doc.getTransaction () == null) {
            // No transaction: use the local clock.
            Calendar cal = Calendar.getInstance ();
            super.setTime (cal.getTime ().getTime ());
            return;
    	}
    	 // Ask the server for its date
		TransactionEvent dateEvent = doc.applyMiddleEvent(C_Exemption.REC_DAT, new DataSet());
        // The server date is used only when there is no exception and the result holds DAT. In
        // every other case the local clock is used.
        if ((dateEvent.getException () == null) && (dateEvent.getResult () != null) && (dateEvent.getResult ().de("DAT") != null)) {
            // DAT is expected to hold a DateValue.
            DateValue serverDate = (DateValue) dateEvent.getResult ().de("DAT").getContent();
            super.setTime (serverDate.getTime ());
            return;
        }
        Calendar cal = Calendar.getInstance ();
        super.setTime (cal.getTime ().getTime ());
    }
}
