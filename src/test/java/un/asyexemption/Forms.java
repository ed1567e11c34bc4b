package un.asyexemption;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

import un.kernel.core.KDocument;

/** Plays the client in the tests: starts documents and works in their forms. */
public final class Forms {

	/**
	 * Holds static helpers only, so it is never instantiated.
	 */
	private Forms() {
	}

	/** Starts the operation on the document, then initialises it. */
	public static <T extends KDocument> T start(T document, String operation) {
		// Start comes before init; stored() in D_ExemptionTest relies on this split to set a field
		// between the two.
		document.start(operation);
		init(document);
		return document;
	}

	public static void init(KDocument document) {
		// The event names no source, so Document.applyEvent makes the document itself the source.
		document.applyEvent(new KernelEvent(KernelEventConstants.DOCUMENT_INIT));
	}

	public static DataField field(DataSet data, String path) {
		// An unknown path gives null, and value() or type() then throw NullPointerException. A
		// path naming a set throws ClassCastException.
		return (DataField) data.findData(path);
	}

	public static Object value(DataSet data, String path) {
		return field(data, path).getContent();
	}

	public static void type(DataSet data, String path, Object value) {
		// The returned flag is dropped. A value the field refuses leaves the old content in place.
		field(data, path).tryToSetContent(value);
	}

	public static boolean enabled(DataSet data, String path) {
		// Not cast to DataField, so it also answers for sets such as "ITM".
		return data.findData(path).isEnabled();
	}
}
