/*
 * Checks how an item's commodity code is looked up in the tariff under three configurations: E01
 * with no flag, E04 with flag 256 and E05 with flag 16. Each item helper call stores a fresh New
 * document with one item given the code, so no test shares state; error then lists every error of
 * that document.
 */
package un.asyexemption.exemption;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import org.junit.Test;

import so.kernel.core.DataSet;

public class R_GetTariffTest {

	/** The item of a new request under the exemption code, once given the commodity code. */
	private static DataSet item(String exemptionCode, String commodityCode) {
		D_Exemption doc = D_ExemptionTest.stored("New", exemptionCode);
		return D_ExemptionTest.addItem(doc, commodityCode, "Goods");
	}

	private static String error(DataSet item) {
		// The errors are the whole document's, reached from the field, so any error elsewhere
		// would also show here.
		return field(item, "HSC.COD").getDocument().errors().toString();
	}

	@Test
	public void validLineGivesItsDescriptionAndSupplementaryUnit() {
		DataSet item = item("E01", "01012100");
		assertEquals("Pure-bred breeding horses", value(item, "HSC.NAM"));
		assertEquals("NMB", value(item, "SUP.COD"));
		assertTrue(enabled(item, "SUP.QTY"));

		// A four-digit code is no tariff line: description and supplementary unit are reset to
		// null and the quantity is disabled, with no error under E01.
		type(item, "HSC.COD", "0101");
		assertNull(value(item, "HSC.NAM"));
		assertNull(value(item, "SUP.COD"));
		assertFalse(enabled(item, "SUP.QTY"));
		assertEquals("without a flag a partial code passes silently", "[]", error(item));
	}

	@Test
	public void flag256TakesTheDescriptionOfTheHeading() {
		// Under flag 256 a shorter code takes a description from the tariff: 010121 and 0101 get
		// theirs, 0199 still gets one from a shorter prefix, and 9999 matches nothing and is not
		// valid.
		assertEquals("Pure-bred breeding horses", value(item("E04", "010121"), "HSC.NAM"));
		assertEquals("Live horses, asses, mules and hinnies", value(item("E04", "0101"), "HSC.NAM"));
		assertEquals("Live animals", value(item("E04", "0199"), "HSC.NAM"));
		assertEquals("[ITM.1.HSC.COD: Commodity code is not valid]", error(item("E04", "9999")));
	}

	@Test
	public void flag16GivesEachInvalidCodeItsError() {
		// Flag 16 tells apart an unknown code, an expired one and a partial one.
		assertEquals("[ITM.1.HSC.COD: Commodity code does not exist]", error(item("E05", "01019900")));
		assertEquals("[ITM.1.HSC.COD: Commodity code has expired]", error(item("E05", "01019000")));
		assertEquals("[ITM.1.HSC.COD: Commodity code is not valid]", error(item("E05", "0101")));
	}

	@Test
	public void malformedCodeIsNotValid() {
		// A letter in the code makes it not valid even with no flag.
		assertEquals("[ITM.1.HSC.COD: Commodity code is not valid]", error(item("E01", "01A12100")));
	}
}
