// Stand-in for ASYCUDA World's un.kernel.core.ArefHTRow: one row of a reference table.
package un.kernel.core;

import java.util.Map;

public class ArefHTRow {

	private final Map<String, Object> values;

	ArefHTRow(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String column) {
		return values.get(column);
	}
}
