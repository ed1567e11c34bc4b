// Stand-in for ASYCUDA World's so.kernel.core.DataField: one value of a document, with its errors and rules.
package so.kernel.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DataField extends Data implements MessageDestination {

	private Object content;

	private boolean dateType;

	private AttachedFinder attachedFinder;

	/** Each error, and whether a verify raised it. */
	final Map<String, Boolean> errors = new LinkedHashMap<String, Boolean>();

	public Object getContent() {
		return content;
	}

	/**
	 * Stores the value (a String put into a date field is read as dd/MM/yyyy) and,
	 * when it changed, clears the errors and applies the DATA_CHANGED rules.
	 */
	public boolean tryToSetContent(Object value) {
		if (dateType && value instanceof String) {
			try {
				value = ((String) value).trim().isEmpty() ? null : format().parse((String) value);
			} catch (ParseException e) {
				return false;
			}
		}
		if (!Objects.equals(content, value)) {
			content = value;
			errors.clear();
			fire(KernelEventConstants.DATA_CHANGED);
		}
		return true;
	}

	public void changeOriginalContent() {
		// the stand-in keeps no original content to compare with
	}

	public String getString(String defaultValue) {
		return content == null ? defaultValue : getContentString();
	}

	public String getContentString() {
		if (content == null) {
			return "";
		}
		return content instanceof Date ? format().format((Date) content) : content.toString();
	}

	public void setDateType() {
		dateType = true;
	}

	public void copyFrom(DataField field) {
		content = field.content;
	}

	public void setAttachedFinder(String finder, String column, Object label) {
		attachedFinder = new AttachedFinder(this, column);
	}

	public AttachedFinder getAttachedFinder() {
		return attachedFinder;
	}

	void addError(String message) {
		Document document = getDocument();
		errors.put(message, document != null && document.verifying);
	}

	void fire(int eventId) {
		KernelEvent event = new KernelEvent(eventId, this);
		event.dataField = this;
		apply(event);
	}

	private static SimpleDateFormat format() {
		return new SimpleDateFormat("dd/MM/yyyy");
	}
}
