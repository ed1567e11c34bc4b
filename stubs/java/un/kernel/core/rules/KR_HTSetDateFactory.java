// Stand-in for ASYCUDA World's un.kernel.core.rules.KR_HTSetDateFactory: makes the rules that date a table's lookups.
package un.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.rules.KR_HTSetDate;

public final class KR_HTSetDateFactory {

	private KR_HTSetDateFactory() {
	}

	public static KR_HTSetDate getSetDateRule(Document document, String table, DataField field) {
		return new KR_HTSetDate(document, table, field);
	}
}
