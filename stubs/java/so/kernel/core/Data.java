// Stand-in for ASYCUDA World's so.kernel.core.Data: what fields and sets share, their names, state and rules.
package so.kernel.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class Data {

	/** The priority of a rule added without one. */
	static final int DEFAULT_PRIORITY = 100;

	DataSet parent;

	String name;

	private String humanName;

	private boolean enabled = true;

	private final List<Object[]> rules = new ArrayList<Object[]>();

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Host: whether the form lets the user change it. */
	public boolean isEnabled() {
		return enabled;
	}

	public void setHumanName(String humanName) {
		this.humanName = humanName;
	}

	/** Its human name, else its name. */
	public String getHumanName() {
		return humanName == null || humanName.isEmpty() ? name : humanName;
	}

	public void addRule(Rule rule, int eventId) {
		addRule(rule, eventId, DEFAULT_PRIORITY);
	}

	void addRule(Rule rule, int eventId, int priority) {
		rules.add(new Object[] { rule, eventId, priority });
	}

	/** Applies the rules of the event, by rising priority, then in the order added. */
	void apply(KernelEvent event) {
		List<Object[]> matching = new ArrayList<Object[]>();
		for (Object[] rule : rules) {
			if ((Integer) rule[1] == event.getId()) {
				matching.add(rule);
			}
		}
		matching.sort(Comparator.comparingInt(rule -> (Integer) rule[2]));
		for (Object[] rule : matching) {
			((Rule) rule[0]).apply(event);
		}
	}

	public DataSet getAncestor(Class<?> type) {
		DataSet set = parent;
		while (set != null && !type.isInstance(set)) {
			set = set.parent;
		}
		return set;
	}

	public Document getDocument() {
		Data root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root instanceof Document ? (Document) root : null;
	}
}
