// Stand-in for ASYCUDA World's so.kernel.core.SubDataSet: a list of sub documents made from a prototype.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubDataSet extends DataSet {

	private final KSubDocument prototype;

	final List<KSubDocument> documents = new ArrayList<KSubDocument>();

	SubDataSet(KSubDocument prototype) {
		this.prototype = prototype;
	}

	public KSubDocument createDocument() {
		try {
			KSubDocument document = prototype.getClass().newInstance();
			document.define_DataModel();
			return document;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void addDocument(KSubDocument document) {
		documents.add(document);
		document.parent = this;
		document.name = String.valueOf(documents.size());
		document.setEnabled(isEnabled());
		document.define_DocumentRules(getDocument());
		document.define_ClientBusinessRule();
	}

	public int countAll() {
		return documents.size();
	}

	public KSubDocument getAllAt(int place) {
		return documents.get(place);
	}

	/** Host: the user removes a line. */
	public void remove(KSubDocument document) {
		documents.remove(document);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (KSubDocument document : documents) {
			document.setEnabled(enabled);
		}
	}

	@Override
	void collect(String prefix, Map<String, DataField> fields, boolean skipBlank) {
		for (int i = 0; i < documents.size(); i++) {
			if (!skipBlank || !documents.get(i).isEmpty()) {
				documents.get(i).collect(prefix + (i + 1) + ".", fields, skipBlank);
			}
		}
	}
}
