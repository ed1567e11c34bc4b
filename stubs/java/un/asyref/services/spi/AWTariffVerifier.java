// Stand-in for ASYCUDA World's un.asyref.services.spi.AWTariffVerifier: checks a commodity code against table UN_TAR_TAB.
package un.asyref.services.spi;

import java.util.Date;
import java.util.Iterator;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;

public class AWTariffVerifier {

	/** Null when the code is not all digits. */
	public TariffInfo getTariff(String code, Date date, boolean full) {
		return code.matches("[0-9]+") ? new TariffInfo(code, date) : null;
	}

	/** What the tariff says of a code at a date. */
	public static class TariffInfo {

		private final String code;

		private final Date date;

		private final ArefHTRow anyRow;

		private final ArefHTRow validRow;

		TariffInfo(String code, Date date) {
			this.code = code;
			this.date = date;
			this.anyRow = row(code, null);
			this.validRow = row(code, date);
		}

		public boolean isTariffExist() {
			return anyRow != null;
		}

		public boolean isTariffDateValid() {
			return validRow != null;
		}

		/** A line valid at the date, of 8 digits or more. */
		public boolean isTariffValid() {
			return validRow != null && code.length() >= 8;
		}

		public String getShortDescription() {
			return validRow == null ? null : (String) validRow.get("TAR_DSC");
		}

		public String getUnitOfMeasure(int rank) {
			return validRow == null ? null : (String) validRow.get("TAR_UOM");
		}

		public String getHS6Description() {
			return heading(6);
		}

		public String getHS4Description() {
			return heading(4);
		}

		public String getHS2Description() {
			return heading(2);
		}

		/** The description of the heading of the first digits, valid at the date, else null. */
		private String heading(int digits) {
			ArefHTRow row = code.length() < digits ? null : row(code.substring(0, digits), date);
			return row == null ? null : (String) row.get("TAR_DSC");
		}

		private static ArefHTRow row(String code, Date date) {
			Iterator<ArefHTRow> rows = new ArefHTCompatible().find("UN_TAR_TAB", date, new String[] { "TAR_COD" },
					new String[] { code });
			return rows.hasNext() ? rows.next() : null;
		}
	}
}
