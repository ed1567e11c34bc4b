// Stand-in for ASYCUDA World's attached finder of a field: the finder the form opens to pick the field's value.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

public class AttachedFinder {

	private final DataField field;

	private final String column;

	private final List<Rule> rules = new ArrayList<Rule>();

	AttachedFinder(DataField field, String column) {
		this.field = field;
		this.column = column;
	}

	public void addRule(Rule rule) {
		rules.add(rule);
	}

	/** Host: the user picks a row; the field takes its value of the column, then the rules apply. */
	public void pick(DataSet row) {
		if (row.de(column) != null) {
			field.tryToSetContent(row.de(column).getContent());
		}
		KernelEvent event = new KernelEvent(0, row);
		event.dataField = field;
		for (Rule rule : rules) {
			rule.apply(event);
		}
	}
}
