// Stand-in for ASYCUDA World's so.kernel.core.rules.KR_HTSetDate: applied on WDE, it dates the document's lookups in a table.
package so.kernel.core.rules;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_HTSetDate extends Rule {

	/** Each document's date for each table. */
	private static final Map<Document, Map<String, Date>> DATES = new WeakHashMap<Document, Map<String, Date>>();

	private final Document document;

	private final String table;

	public KR_HTSetDate(Document document, String table, DataField field) {
		this.document = document;
		this.table = table;
	}

	@Override
	protected void apply(KernelEvent event) {
		if (!DATES.containsKey(document)) {
			DATES.put(document, new HashMap<String, Date>());
		}
		DATES.get(document).put(table, (Date) event.getDataField().getContent());
	}

	/** The document's date for the table, or null before a KR_HTSetDate set one. */
	static Date getDate(Document document, String table) {
		Map<String, Date> dates = DATES.get(document);
		return dates == null ? null : dates.get(table);
	}
}
