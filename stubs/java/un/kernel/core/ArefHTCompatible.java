// Stand-in for ASYCUDA World's un.kernel.core.ArefHTCompatible: the server's historized tables, read from FOLDER/TABLE.csv.
package un.kernel.core;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * FOLDER is the system property aw.reference, by default stubs/reference. The
 * first line of a table names its columns, ';' separates the values, a column
 * NAME:number reads as a Number under NAME, and VALID_FROM and VALID_TO
 * (yyyy-MM-dd, blank for open) bound when a row is valid.
 */
public class ArefHTCompatible {

	private static final Map<String, List<ArefHTRow>> TABLES = new HashMap<String, List<ArefHTRow>>();

	/** The rows valid at the date (any, if it is null) that hold the values in the columns. */
	public Iterator<ArefHTRow> find(String table, Date date, String[] columns, Object[] values) {
		String day = date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
		List<ArefHTRow> found = new ArrayList<ArefHTRow>();
		for (ArefHTRow row : rows(table)) {
			boolean matches = day == null || (bound(row, "VALID_FROM").compareTo(day) <= 0
					&& (bound(row, "VALID_TO").isEmpty() || day.compareTo(bound(row, "VALID_TO")) <= 0));
			for (int i = 0; i < columns.length && matches; i++) {
				matches = String.valueOf(values[i]).equals(String.valueOf(row.get(columns[i])));
			}
			if (matches) {
				found.add(row);
			}
		}
		return found.iterator();
	}

	public void closeIterator(Iterator<?> iterator) {
		// the rows are in memory: nothing to release
	}

	/** Host: adds a row to the table, in memory. */
	public void add(String table, Map<String, Object> values) {
		rows(table).add(new ArefHTRow(values));
	}

	private static String bound(ArefHTRow row, String column) {
		Object value = row.get(column);
		return value == null ? "" : value.toString();
	}

	private static synchronized List<ArefHTRow> rows(String table) {
		if (!TABLES.containsKey(table)) {
			TABLES.put(table, read(Paths.get(System.getProperty("aw.reference", "stubs/reference"), table + ".csv")));
		}
		return TABLES.get(table);
	}

	private static List<ArefHTRow> read(Path file) {
		List<ArefHTRow> rows = new ArrayList<ArefHTRow>();
		if (!Files.exists(file)) {
			return rows;
		}
		try {
			List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
			String[] columns = lines.get(0).split(";", -1);
			for (String line : lines.subList(1, lines.size())) {
				if (line.trim().isEmpty()) {
					continue;
				}
				String[] cells = line.split(";", -1);
				Map<String, Object> values = new LinkedHashMap<String, Object>();
				for (int i = 0; i < columns.length; i++) {
					String cell = i < cells.length ? cells[i].trim() : "";
					if (columns[i].endsWith(":number")) {
						values.put(columns[i].split(":")[0], cell.isEmpty() ? null : new BigDecimal(cell));
					} else {
						values.put(columns[i], cell);
					}
				}
				rows.add(new ArefHTRow(values));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + file, e);
		}
		return rows;
	}
}
