/*
 * Drives the exemption document through its operations as a form would: each test starts or stores
 * a document, types values through Forms, and reads back fields, enabled states and the error
 * list. Typing a changed value clears that field's errors and fires its change rules, while verify
 * replaces only the errors a previous verify raised, so some errors here appear without any
 * verify. Two system properties carry the signed-in declarant and the global currency, and signOut
 * clears them after each test.
 */
package un.asyexemption.exemption;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.SubDataSet;

public class D_ExemptionTest {

	@After
	public void signOut() {
		// Tests set these properties; clearing them keeps a declarant or a currency from leaking
		// into the next test.
		System.clearProperty("aw.user.declarant");
		System.clearProperty("Client.AW.CurrencyCode");
	}

	/** A document of the operation, stored with the exemption code, then initialised. */
	static D_Exemption stored(String operation, String exemptionCode) {
		D_Exemption doc = new D_Exemption();
		doc.start(operation);
		// The exemption code is typed before DOCUMENT_INIT, so the init rules see a document that
		// already holds its code; Forms.start would initialise with the code still empty.
		type(doc, "EXO.COD", exemptionCode);
		init(doc);
		return doc;
	}

	static DataSet addItem(D_Exemption doc, String code, String description) {
		// addItem relies on event 1034 to append an item line to the numbered ITM list.
		doc.applyEvent(new KernelEvent(1034));
		KNumberedSubDataSet items = (KNumberedSubDataSet) doc.ds("ITM");
		// The count is used as the rank of the newest line, so the item returned is the one just
		// added.
		DataSet item = items.getDocument(items.countDocuments());
		type(item, "HSC.COD", code);
		type(item, "HSC.GDS", description);
		return item;
	}

	@Test
	public void newRequestIsDatedTodayWithTheRequestFieldsEnabled() throws Exception {
		D_Exemption doc = start(new D_Exemption(), "New");

		SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
		// Formatting today as dd/MM/yyyy and parsing it back drops the time of day, so WDE must
		// hold the current date at midnight.
		assertEquals(day.parse(day.format(new Date())), value(doc, "WDE"));
		assertTrue(enabled(doc, "EXO.COD"));
		assertTrue(enabled(doc, "DEC.COD"));
		assertTrue(enabled(doc, "PASS.NBR"));
		assertFalse(enabled(doc, "REG.YER"));
		assertFalse(enabled(doc, "ASS.INF"));
		// No verify has run, so this error stands from the start of a New request.
		assertEquals("[EXO.COD: Exemption code is required]", doc.errors().toString());
	}

	@Test
	public void signedInDeclarantIsFilledAndLocked() {
		// The document's user-properties service returns this value as USR; the test expects it in
		// DEC.COD and TMP.USR.COD, the code locked and DEC.INF still editable.
		System.setProperty("aw.user.declarant", "D100");
		D_Exemption doc = start(new D_Exemption(), "New");

		assertEquals("D100", value(doc, "DEC.COD"));
		assertEquals("Atlas Clearing Agents", value(doc, "DEC.NAM"));
		assertEquals("D100", value(doc, "TMP.USR.COD"));
		assertFalse(enabled(doc, "DEC.COD"));
		assertTrue(enabled(doc, "DEC.INF"));
		assertFalse(enabled(doc, "PASS.NBR"));
		assertFalse(enabled(doc, "EMP.JOB"));
	}

	@Test
	public void resubmitLeavesTheExemptionCodeDisabled() {
		D_Exemption doc = start(new D_Exemption(), "Re-Submit");
		assertFalse(enabled(doc, "EXO.COD"));
		assertTrue(enabled(doc, "ITM"));
	}

	@Test
	public void exemptionCodeFillsItsNameAndItsFlagsAct() {
		D_Exemption doc = start(new D_Exemption(), "New");
		// E02 fills its name and a fixed CP3 code that is then locked, while E03 leaves CP3.COD
		// editable.
		type(doc, "EXO.COD", "E02");
		assertEquals("Relief with a fixed CP3", value(doc, "EXO.NAM"));
		assertEquals("100", value(doc, "CP3.COD"));
		assertEquals("Diplomatic relief", value(doc, "CP3.NAM"));
		assertFalse(enabled(doc, "CP3.COD"));

		type(doc, "EXO.COD", "E03");
		assertTrue(enabled(doc, "CP3.COD"));

		// E09 is outside its validity, so its name comes back null and, unlike an unknown company
		// or declarant code, no error is raised.
		type(doc, "EXO.COD", "E09");
		assertNull("a configuration out of its validity is not found", value(doc, "EXO.NAM"));
		assertTrue(doc.errors().isEmpty());

		// The empty string is a change, so the field's errors are cleared and the required-code
		// error is raised again by the change rules.
		type(doc, "EXO.COD", "");
		assertEquals("[EXO.COD: Exemption code is required]", doc.errors().toString());
	}

	@Test
	public void companyFlagEnablesTheCompanyAfterTheInitialDisabling() {
		// Under Assess, E01 enables the company code after init has disabled it, its information
		// staying disabled; E04 leaves the code disabled.
		D_Exemption doc = stored("Assess", "E01");
		assertTrue(enabled(doc, "CON.COD"));
		assertFalse(enabled(doc, "CON.INF"));
		assertFalse(enabled(stored("Assess", "E04"), "CON.COD"));
	}

	@Test
	public void itemsNeedDescriptionAndCommodityCodeUnlessFlag256() {
		// The blank item exists before the exemption code is typed, so the item checks run on that
		// change without verify: E01 requires both commodity code and description, E04 requires
		// neither.
		for (String exemptionCode : new String[] { "E01", "E04" }) {
			D_Exemption doc = start(new D_Exemption(), "New");
			addItem(doc, "", "");
			type(doc, "EXO.COD", exemptionCode);
			assertEquals(exemptionCode.equals("E01")
					? "[ITM.1.HSC.COD: Commodity code is mandatory, ITM.1.HSC.GDS: Goods description is mandatory]"
					: "[]", doc.errors().toString());
		}
	}

	@Test
	public void duplicatedCommodityCodeIsRefusedOnTheExemptionCode() {
		D_Exemption doc = start(new D_Exemption(), "New");
		type(doc, "EXO.COD", "E01");
		addItem(doc, "01012100", "Horses");
		addItem(doc, "01012900", "Other horses");
		// The duplicate check runs at verify and reports on EXO.COD, quoting the repeated code,
		// not on the item lines.
		doc.verify();
		assertTrue(doc.errors().isEmpty());

		addItem(doc, "01012100", "More horses");
		doc.verify();
		assertEquals("[EXO.COD: Commodity Code \"01012100\" has been duplicated]", doc.errors().toString());

		// With E04 a blank code between two equal codes must not end the comparison, so the third
		// line still duplicates the first.
		D_Exemption optional = stored("New", "E04");
		addItem(optional, "01012100", "Horses");
		addItem(optional, "", "Goods");
		addItem(optional, "01012100", "More horses");
		optional.verify();
		assertEquals("a blank code of flag 256 hides no duplicate after it",
				"[EXO.COD: Commodity Code \"01012100\" has been duplicated]", optional.errors().toString());
	}

	@Test
	public void itemEventsAddAndDeleteItemsKeepingTheirRanks() {
		D_Exemption doc = start(new D_Exemption(), "New");
		DataSet first = addItem(doc, "01012100", "Horses");
		addItem(doc, "01012900", "Other horses");
		assertTrue("items added later are enabled", enabled(doc, "ITM.2.HSC.COD"));

		// Event 1035 with the first item as source removes that line; the remaining line is
		// renumbered to rank 1, so ITM.1 now holds the second code.
		doc.applyEvent(new KernelEvent(1035, first));
		assertEquals(1, ((KNumberedSubDataSet) doc.ds("ITM")).countDocuments());
		assertEquals(1, value(doc, "ITM.1.RNK"));
		assertEquals("01012900", value(doc, "ITM.1.HSC.COD"));
	}

	@Test
	public void itemCountryFillsItsNameWhenValid() {
		D_Exemption doc = start(new D_Exemption(), "New");
		DataSet item = addItem(doc, "01012100", "Horses");
		type(item, "CTY.COD", "KE");
		assertEquals("Kenya", value(item, "CTY.NAM"));
		// YU is not a valid country, so the name filled by KE is cleared back to null rather than
		// kept.
		type(item, "CTY.COD", "YU");
		assertNull(value(item, "CTY.NAM"));
	}

	@Test
	public void companyAndDeclarantCodesFillTheirNamesOrGetTheirErrors() {
		D_Exemption doc = start(new D_Exemption(), "New");
		type(doc, "CON.COD", "C002");
		type(doc, "DEC.COD", "D200");
		assertEquals("Highland Mining Ltd", value(doc, "CON.NAM"));
		assertEquals("Harbour Brokers", value(doc, "DEC.NAM"));

		// Unknown codes clear both names and raise errors on the code fields themselves.
		type(doc, "CON.COD", "C009");
		type(doc, "DEC.COD", "D999");
		assertNull(value(doc, "CON.NAM"));
		assertNull(value(doc, "DEC.NAM"));
		assertTrue(doc.errors().contains("CON.COD: Company code is not valid"));
		assertTrue(doc.errors().contains("DEC.COD: Declarant code is not valid"));

		// A code of only a space counts as blank: the change clears the company error and does not
		// raise it again.
		type(doc, "CON.COD", " ");
		assertFalse(doc.errors().contains("CON.COD: Company code is not valid"));
	}

	@Test
	public void pickedTariffLineFillsTheCommodityCode() {
		D_Exemption doc = start(new D_Exemption(), "New");
		DataSet item = addItem(doc, "", "Horses");
		DataSet row = new DataSet();
		row.add("HSC_COD").tryToSetContent("0101");
		row.add("HSC_PR1").tryToSetContent("21");
		row.add("HSC_PR2").tryToSetContent("00");
		// R_FillHscFromAttachedFinder joins the trimmed HSC_COD, HSC_PR1 and HSC_PR2 of the row,
		// 0101 + 21 + 00 = 01012100, and setting that code fills HSC.NAM.
		field(item, "HSC.COD").getAttachedFinder().pick(row);

		assertEquals("01012100", value(item, "HSC.COD"));
		assertEquals("Pure-bred breeding horses", value(item, "HSC.NAM"));
	}

	@Test
	public void assessTakesItsFieldsFromTheConfiguration() {
		// Under Assess the configuration decides the fields: E03 opens ASS.INF and CP3.COD, leaves
		// the exemption dates closed, and verify still reports ASS.INF and EXO.DAT.BEG as
		// mandatory.
		D_Exemption doc = stored("Assess", "E03");
		assertTrue(enabled(doc, "ITM"));
		assertTrue(enabled(doc, "ASS.INF"));
		assertTrue(enabled(doc, "CP3.COD"));
		assertFalse(enabled(doc, "EXO.DAT.BEG"));
		assertFalse(enabled(doc, "EXO.DAT.END"));
		assertFalse(enabled(doc, "DEC.COD"));
		doc.verify();
		assertTrue(doc.errors().contains("ASS.INF: INF is mandatory"));
		assertTrue(doc.errors().contains("EXO.DAT.BEG: BEG is mandatory"));

		// E02 keeps its fixed CP3 filled and locked, and opens the start date.
		D_Exemption fixed = stored("Assess", "E02");
		assertEquals("100", value(fixed, "CP3.COD"));
		assertFalse(enabled(fixed, "CP3.COD"));
		assertTrue(enabled(fixed, "EXO.DAT.BEG"));
	}

	@Test
	public void decideRequiresTheApprovalInformation() {
		D_Exemption doc = stored("Decide", "E01");
		assertTrue(enabled(doc, "APR.INF"));
		assertTrue(enabled(doc, "EXO.DAT.END"));
		assertFalse(enabled(doc, "ASS.INF"));
		doc.verify();
		// APR.INF is the only error, so under Decide with E01 it is the one mandatory field left
		// empty.
		assertEquals("[APR.INF: INF is mandatory]", doc.errors().toString());
	}

	@Test
	public void modifyIsRefusedOnceAnItemIsWrittenOff() {
		D_Exemption doc = stored("Modify", "E01");
		assertTrue(enabled(doc, "DEC.COD"));
		assertTrue(enabled(doc, "EXO.DAT.END"));
		assertFalse(enabled(doc, "EXO.COD"));
		addItem(doc, "01012100", "Horses");
		doc.verify();
		assertTrue(doc.errors().isEmpty());

		SubDataSet transactions = (SubDataSet) doc.findData("ITM.1.TRA");
		// Adding any transaction line to an item makes verify refuse Modify, with the same message
		// on EXO.COD and CP3.COD.
		transactions.addDocument(transactions.createDocument());
		doc.verify();
		String refused = "Exemption document is written-off, Modify is prohibited.";
		assertEquals("[EXO.COD: " + refused + ", CP3.COD: " + refused + "]", doc.errors().toString());
	}

	@Test
	public void extendDelayAndViewOperations() {
		D_Exemption extend = stored("Extend Delay", "E01");
		assertTrue(enabled(extend, "EXO.DAT.END"));
		assertFalse(enabled(extend, "EXO.DAT.BEG"));
		assertFalse(enabled(extend, "DEC.COD"));

		D_Exemption view = start(new D_Exemption(), "View");
		// View disables the whole document and adds no rules, so verify reports nothing.
		assertFalse(enabled(view, "EXO.COD"));
		assertFalse(enabled(view, "ITM"));
		view.verify();
		assertTrue("View has no rules", view.errors().isEmpty());
	}

	@Test
	public void specialItemIsFoundOrAddedInTheGlobalCurrency() {
		System.setProperty("Client.AW.CurrencyCode", "KES");
		D_Exemption doc = start(new D_Exemption(), "New");
		SubDataSet values = (SubDataSet) addItem(doc, "01012100", "Horses").ds("VAL");

		// getSpecialItem finds the VAL line with this code and type, or adds one in the global
		// currency; the same pair returns the same line and another type adds a second, hence two
		// lines.
		DataSet invoice = doc.getSpecialItem("INV", "REL", values);
		assertEquals("KES", value(invoice, "CUR"));
		assertSame(invoice, doc.getSpecialItem("INV", "REL", values));
		assertNotSame(invoice, doc.getSpecialItem("INV", "CIF", values));
		assertEquals(2, values.countAll());
	}
}
