// Stand-in for ASYCUDA World's so.kernel.core.Rule: a business rule applied on an event, raising errors on fields.
package so.kernel.core;

public abstract class Rule {

	protected abstract void apply(KernelEvent event);

	protected void setError(MessageDestination destination, String message) {
		if (destination instanceof DataField) {
			((DataField) destination).addError(message);
		} else {
			for (MessageDestination each : ((Destinations) destination).all) {
				setError(each, message);
			}
		}
	}

	protected void setError(MessageDestination destination, String message, int eventId) {
		setError(destination, message);
	}

	protected void setError(MessageDestination destination, String message, MessageDestination focus, KernelEvent event) {
		setError(destination, message);
	}

	protected MessageDestination getList(MessageDestination[] destinations) {
		return new Destinations(destinations);
	}

	private static final class Destinations implements MessageDestination {

		private final MessageDestination[] all;

		Destinations(MessageDestination[] all) {
			this.all = all;
		}
	}
}
