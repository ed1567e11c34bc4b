// Stand-in for ASYCUDA World's un.asyref.core.D_AWHTE: the editor of a reference table, its edited row the set Form.
package un.asyref.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.hte.CellVerifierRule;
import so.kernel.core.KernelEventConstants;

import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;

public class D_AWHTE extends KDocument {

	private static final String FORM = "Form";

	/** The table that the editor's name names. */
	private final String table;

	private final List<String> columns = new ArrayList<String>();

	private final List<Object> restrictions = new ArrayList<Object>();

	public D_AWHTE(String name) {
		super(name);
		this.table = name;
	}

	public void defineAWSharedEditor() {
	}

	@Override
	public void define_DataModel() {
		seg(FORM);
		defineAWSharedEditor();
		for (int i = 0; i < columns.size(); i++) {
			addNonEmptyRule(i, new CellVerifierRule());
		}
	}

	public void addKey(String column) {
		addColumn(column);
	}

	public void addColumn(String column) {
		columns.add(column);
		ds(FORM).add(column);
	}

	public int getColumnIndex(String column) {
		return columns.indexOf(column);
	}

	public void addRestriction(Object restriction) {
		restrictions.add(restriction);
	}

	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		addCellVerifierAtColumn(index, rule);
	}

	public void addCellVerifierAtColumn(int index, CellVerifierRule rule) {
		ds(FORM).de(columns.get(index)).addRule(rule, KernelEventConstants.DATA_VERIFY);
	}

	/** Links a column to a table, whose rows are looked up at the row's reference date. */
	public void addHTDate(String table, String tableColumn, String formColumn, boolean required) {
		// the row's reference date is today here, where KR_HTConnector looks without one
	}

	/** Host: verifies, and where no error stands adds the row to the table; says whether it did. */
	public boolean save() {
		verify();
		if (!errors().isEmpty()) {
			return false;
		}
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (String column : columns) {
			row.put(column, ds(FORM).de(column).getContent());
		}
		VerifierDelegator.getVerifier(this).add(table, row);
		return true;
	}
}
