// Stand-in for ASYCUDA World's so.kernel.core.Document: a document, its events, its errors and the server it asks.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.interfaces.KDocumentInterface;
import so.util.calendar.DateValue;

import un.asyref.sharedUtils.AWTimeUtil;

public class Document extends DataSet implements KDocumentInterface {

	/** The server's date (REC_DAT). */
	private static final int SERVER_DATE = 0x470;

	/** The signed-in user's properties (SR_GET_USER_PROPERTIES). */
	private static final int USER_PROPERTIES = 0x465;

	protected AbstractOperation operation;

	private FinderInfo finder;

	boolean verifying;

	protected Document(String name) {
		this.name = name;
	}

	public AbstractOperation getTransaction() {
		return operation;
	}

	/** Asks the stand-in server for a service. */
	public TransactionEvent applyMiddleEvent(int id, DataSet data) {
		DataSet result = new DataSet();
		if (id == SERVER_DATE) {
			result.add("DAT").tryToSetContent(new DateValue(AWTimeUtil.getServerTime().getTime()));
		} else if (id == USER_PROPERTIES) {
			String declarant = System.getProperty("aw.user.declarant");
			if (declarant != null) {
				result.add("USR").tryToSetContent(declarant);
			}
		} else {
			return new TransactionEvent(null, new UnsupportedOperationException("No service " + id));
		}
		return new TransactionEvent(result, null);
	}

	@Override
	public void addRule(Rule rule, int eventId, int priority) {
		super.addRule(rule, eventId, priority);
	}

	public void define_Finder(FinderInfo finder) {
		this.finder = finder;
		finder.define();
	}

	/** Host: the finder the document defined. */
	public FinderInfo getFinder() {
		return finder;
	}

	/** Host: applies a document event; its source is the document unless the event names one. */
	public void applyEvent(KernelEvent event) {
		if (event.source == null) {
			event.source = this;
		}
		apply(event);
	}

	/**
	 * Host: applies DATA_VERIFY to every field, blank lines skipped, then
	 * DOCUMENT_VERIFY, in place of the errors the previous verify raised.
	 */
	public void verify() {
		for (DataField field : fields().values()) {
			field.errors.values().removeIf(Boolean::booleanValue);
		}
		Map<String, DataField> checked = new LinkedHashMap<String, DataField>();
		collect("", checked, true);
		verifying = true;
		try {
			for (DataField field : checked.values()) {
				field.fire(KernelEventConstants.DATA_VERIFY);
			}
			applyEvent(new KernelEvent(KernelEventConstants.DOCUMENT_VERIFY));
		} finally {
			verifying = false;
		}
	}

	/** Host: every error that stands, as "PATH: message". */
	public List<String> errors() {
		List<String> errors = new ArrayList<String>();
		for (Map.Entry<String, DataField> field : fields().entrySet()) {
			for (String message : field.getValue().errors.keySet()) {
				errors.add(field.getKey() + ": " + message);
			}
		}
		return errors;
	}
}
