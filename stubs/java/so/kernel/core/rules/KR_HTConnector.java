// Stand-in for ASYCUDA World's so.kernel.core.rules.KR_HTConnector: a code fills a field from its row of a reference table.
package so.kernel.core.rules;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class KR_HTConnector extends Rule {

	private final Document document;

	private final String table;

	private final String keyColumn;

	private final DataField target;

	private final String valueColumn;

	public KR_HTConnector(Document document, String table, int mode, String keyColumn, DataField target,
			String valueColumn) {
		this.document = document;
		this.table = table;
		this.keyColumn = keyColumn;
		this.target = target;
		this.valueColumn = valueColumn;
	}

	@Override
	protected void apply(KernelEvent event) {
		String code = event.getDataField().getString("").trim();
		Object value = null;
		if (!code.isEmpty()) {
			ArefHTCompatible verifier = VerifierDelegator.getVerifier(document);
			Iterator<?> rows = verifier.find(table, date(), new String[] { keyColumn }, new String[] { code });
			if (rows.hasNext()) {
				value = VerifierDelegator.getRow(rows.next()).get(valueColumn);
			}
			verifier.closeIterator(rows);
		}
		target.tryToSetContent(value);
	}

	/** The document's date for the table, else its WDE, else today. */
	private Date date() {
		Date date = KR_HTSetDate.getDate(document, table);
		if (date == null && document.de("WDE") != null) {
			date = (Date) document.de("WDE").getContent();
		}
		return date != null ? date : new Date();
	}
}
