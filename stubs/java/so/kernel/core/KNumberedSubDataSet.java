// Stand-in for ASYCUDA World's so.kernel.core.KNumberedSubDataSet: a list whose lines keep the ranks 1..n.
package so.kernel.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class KNumberedSubDataSet extends SubDataSet {

	KNumberedSubDataSet(KNumberedSubDocument prototype) {
		super(prototype);
	}

	public int countDocuments() {
		return countAll();
	}

	public KSubDocument getDocument(int rank) {
		return getAllAt(rank - 1);
	}

	public Enumeration<DataSet> getAllElements() {
		return Collections.enumeration(new ArrayList<DataSet>(documents));
	}

	@Override
	public void addDocument(KSubDocument document) {
		document.de("RNK").tryToSetContent(countAll() + 1);
		super.addDocument(document);
	}

	@Override
	public void remove(KSubDocument document) {
		super.remove(document);
		for (int i = 0; i < countAll(); i++) {
			getAllAt(i).de("RNK").tryToSetContent(i + 1);
		}
	}
}
