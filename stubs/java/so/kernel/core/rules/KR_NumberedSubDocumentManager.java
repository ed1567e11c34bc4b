// Stand-in for ASYCUDA World's so.kernel.core.rules.KR_NumberedSubDocumentManager: document events that add and delete lines.
package so.kernel.core.rules;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_NumberedSubDocumentManager extends Rule {

	private final KNumberedSubDataSet list;

	private final int addId;

	private final int deleteId;

	public KR_NumberedSubDocumentManager(KNumberedSubDataSet list, int addId, int deleteId) {
		this.list = list;
		this.addId = addId;
		this.deleteId = deleteId;
	}

	/** Adds a line at the end, or deletes the line that raised the event, else the last. */
	@Override
	protected void apply(KernelEvent event) {
		if (event.getId() == addId) {
			list.addDocument(list.createDocument());
		} else if (event.getId() == deleteId && list.countDocuments() > 0) {
			Object source = event.getSource();
			list.remove(source instanceof KSubDocument ? (KSubDocument) source : list.getDocument(list.countDocuments()));
		}
	}
}
