// Stand-in for ASYCUDA World's so.kernel.core.KernelEvent: an event, its source and the field it concerns.
package so.kernel.core;

public class KernelEvent {

	private final int id;

	Object source;

	DataField dataField;

	public KernelEvent(int id) {
		this.id = id;
	}

	/** Host: an event that a given source raises, such as the sub document to delete. */
	public KernelEvent(int id, Object source) {
		this(id);
		this.source = source;
	}

	public int getId() {
		return id;
	}

	public Object getSource() {
		return source;
	}

	public DataField getDataField() {
		return dataField;
	}
}
