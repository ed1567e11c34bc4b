// Stand-in for ASYCUDA World's so.kernel.core.DataSet: a named set of fields, sets and lists.
package so.kernel.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet extends Data {

	private final Map<String, Data> children = new LinkedHashMap<String, Data>();

	<T extends Data> T put(String name, T data) {
		data.parent = this;
		data.name = name;
		children.put(name, data);
		return data;
	}

	public DataSet seg(String name) {
		return put(name, new DataSet());
	}

	public DataField add(String name) {
		return put(name, new DataField());
	}

	public SubDataSet itm(String name, KSubDocument prototype) {
		return put(name, new SubDataSet(prototype));
	}

	public KNumberedSubDataSet numberedItm(String name, KNumberedSubDocument prototype) {
		return put(name, new KNumberedSubDataSet(prototype));
	}

	public DataSet ds(String name) {
		Data data = children.get(name);
		return data instanceof DataSet ? (DataSet) data : null;
	}

	public DataField de(String name) {
		Data data = children.get(name);
		return data instanceof DataField ? (DataField) data : null;
	}

	/** The data of a dotted path; in a list, a number is the rank of a line. Null when there is none. */
	public Data findData(String path) {
		Data data = this;
		for (String part : path.split("\\.")) {
			if (data instanceof SubDataSet && part.matches("[0-9]+")) {
				int place = Integer.parseInt(part) - 1;
				SubDataSet list = (SubDataSet) data;
				data = place >= 0 && place < list.countAll() ? list.getAllAt(place) : null;
			} else if (data instanceof DataSet) {
				DataSet set = (DataSet) data;
				data = set.ds(part) != null ? set.ds(part) : set.de(part);
			} else {
				return null;
			}
		}
		return data;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Data child : children.values()) {
			child.setEnabled(enabled);
		}
	}

	/** Host: every field under this set by its dotted path, lines by rank. */
	public Map<String, DataField> fields() {
		Map<String, DataField> fields = new LinkedHashMap<String, DataField>();
		collect("", fields, false);
		return fields;
	}

	void collect(String prefix, Map<String, DataField> fields, boolean skipBlank) {
		for (Map.Entry<String, Data> child : children.entrySet()) {
			String path = prefix + child.getKey();
			if (child.getValue() instanceof DataField) {
				fields.put(path, (DataField) child.getValue());
			} else {
				((DataSet) child.getValue()).collect(path + ".", fields, skipBlank);
			}
		}
	}
}
