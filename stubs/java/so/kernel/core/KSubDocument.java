// Stand-in for ASYCUDA World's so.kernel.core.KSubDocument: a line of a list, its fields in the sets keys and normal.
package so.kernel.core;

import java.util.Map;

import so.kernel.core.interfaces.KDocumentInterface;

public abstract class KSubDocument extends DataSet {

	private static final String KEYS = "keys";

	private static final String NORMAL = "normal";

	protected KSubDocument() {
		super.seg(KEYS);
		super.seg(NORMAL);
	}

	public abstract void define_DataModel();

	public void define_DocumentRules(KDocumentInterface document) {
	}

	public void define_ClientBusinessRule() {
	}

	public boolean isEmpty() {
		for (DataField field : fields().values()) {
			if (!field.getContentString().trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public DataField key(String name) {
		return super.ds(KEYS).add(name);
	}

	@Override
	public DataField add(String name) {
		return super.ds(NORMAL).add(name);
	}

	@Override
	public DataSet seg(String name) {
		return super.ds(NORMAL).seg(name);
	}

	@Override
	public SubDataSet itm(String name, KSubDocument prototype) {
		return super.ds(NORMAL).itm(name, prototype);
	}

	@Override
	public KNumberedSubDataSet numberedItm(String name, KNumberedSubDocument prototype) {
		return super.ds(NORMAL).numberedItm(name, prototype);
	}

	@Override
	public DataSet ds(String name) {
		if (KEYS.equals(name) || NORMAL.equals(name)) {
			return super.ds(name);
		}
		DataSet set = super.ds(NORMAL).ds(name);
		return set != null ? set : super.ds(KEYS).ds(name);
	}

	@Override
	public DataField de(String name) {
		DataField field = super.ds(NORMAL).de(name);
		return field != null ? field : super.ds(KEYS).de(name);
	}

	@Override
	void collect(String prefix, Map<String, DataField> fields, boolean skipBlank) {
		super.ds(KEYS).collect(prefix, fields, skipBlank);
		super.ds(NORMAL).collect(prefix, fields, skipBlank);
	}
}
