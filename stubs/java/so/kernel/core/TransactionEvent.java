// Stand-in for ASYCUDA World's so.kernel.core.TransactionEvent: the server's answer to a service.
package so.kernel.core;

public class TransactionEvent {

	private final DataSet result;

	private final Exception exception;

	TransactionEvent(DataSet result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public DataSet getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}
}
