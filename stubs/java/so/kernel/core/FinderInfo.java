// Stand-in for ASYCUDA World's so.kernel.core.FinderInfo: a finder's model, recorded for the host to show.
package so.kernel.core;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class FinderInfo {

	private final DataSet paths = new Path();

	private final List<String> model = new ArrayList<String>();

	private boolean defined;

	protected abstract void define_FinderModel();

	void define() {
		if (!defined) {
			defined = true;
			define_FinderModel();
		}
	}

	protected DataSet ds(String name) {
		return paths.ds(name);
	}

	protected DataField de(String name) {
		return paths.de(name);
	}

	protected void addFinder_SearchFld(DataField field, Object label, String type) {
		record("search", path(field), label, type);
	}

	protected void addFinder_SearchFld(DataField field, Object label, String type, String finder) {
		record("search", path(field), label, type, finder);
	}

	protected void addFinder_ViewFld(DataField field, Object label) {
		record("view", path(field), label);
	}

	protected void addFinder_ViewFld(DataField field, Object label, String format) {
		record("view", path(field), label, format);
	}

	protected void setDefaultSort(DataField field, int order) {
		record("sort", path(field), order);
	}

	protected void finderResultSetColor(String status, Color background) {
		record("colour", status, background);
	}

	protected void finderResultSetColor(String status, Color background, Color foreground) {
		record("colour", status, background, foreground);
	}

	protected void finderResultSelectedSetColor(String status, Color background, Color foreground) {
		record("selected colour", status, background, foreground);
	}

	protected void setDefaultSize(int width, int height) {
		record("size", width, height);
	}

	protected void setDefaultCriteriaSize(int width, int height) {
		record("criteria size", width, height);
	}

	protected void setResultBackground(Color color) {
		record("background", color);
	}

	protected void setResultGridColor(Color color) {
		record("grid colour", color);
	}

	protected void setShowGrid(boolean show) {
		record("grid", show);
	}

	protected void setShowHorizontalLines(boolean show) {
		record("horizontal lines", show);
	}

	protected void setShowVerticalLines(boolean show) {
		record("vertical lines", show);
	}

	protected void setRowMargin(int margin) {
		record("row margin", margin);
	}

	protected void setStatusSearching(boolean searching) {
		record("status searching", searching);
	}

	protected void setMaximizable(boolean maximizable) {
		record("maximizable", maximizable);
	}

	/** Host: the recorded model, a line for each call: search and view fields with their labels, colours, ... */
	@Override
	public String toString() {
		return String.join("\n", model);
	}

	private void record(Object... words) {
		StringBuilder line = new StringBuilder();
		for (Object word : words) {
			line.append(line.length() == 0 ? "" : " | ").append(word);
		}
		model.add(line.toString());
	}

	private static String path(Data data) {
		return data.parent.parent == null ? data.name : path(data.parent) + "." + data.name;
	}

	/** A set whose sets and fields are made on first use. */
	private static final class Path extends DataSet {

		@Override
		public DataSet ds(String name) {
			DataSet set = super.ds(name);
			return set != null ? set : put(name, new Path());
		}

		@Override
		public DataField de(String name) {
			DataField field = super.de(name);
			return field != null ? field : add(name);
		}
	}
}
