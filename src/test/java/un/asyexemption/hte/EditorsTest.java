/*
 * Tests the table editors of the exemption configuration, of CP3 per exemption, and of ATD and CP3
 * per exemption. Each is started under New, given codes, and saved; save returns false while a
 * mandatory cell is empty, and stored then asks the verifier whether the table holds a row with
 * that column value.
 */
package un.asyexemption.hte;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import java.util.Iterator;

import org.junit.Test;

import un.asyexemption.hte.UNATDEXP.D_UNATDEXP;
import un.asyexemption.hte.UNCP3EXP.D_UNCP3EXP;
import un.asyexemption.hte.configuration.C_CFGExemption.VALUE_TYPE;
import un.asyexemption.hte.configuration.D_CFGExemption;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class EditorsTest {

	private static boolean stored(String table, String column, String value) {
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(null);
		// find is given one column and one value; any matching row makes hasNext true.
		Iterator<?> rows = verifier.find(table, null, new String[] { column }, new String[] { value });
		return rows.hasNext();
	}

	@Test
	public void exemptionConfigurationNeedsItsTypeButNotItsCp3OrPeriod() {
		D_CFGExemption editor = start(new D_CFGExemption(), "New");
		type(editor, "Form.EXP_COD", "A10");
		// The exemption code fills its name; among the empty cells only TYP_OPT is reported, so
		// CP3 and the period may stay blank.
		assertEquals("Temporary admission", value(editor, "Form.EXP_NAM"));
		assertFalse(editor.save());
		assertEquals("[Form.TYP_OPT: TYP_OPT is mandatory]", editor.errors().toString());

		type(editor, "Form.TYP_OPT", "1");
		assertTrue(editor.save());
		assertTrue(stored("EXEM_CFG", "EXP_COD", "A10"));
	}

	@Test
	public void valueTypeMapsItsThreeCodes() {
		assertEquals(VALUE_TYPE.INVOICE_VALUE, VALUE_TYPE.getValueType("INV"));
		assertEquals(VALUE_TYPE.CIF_VALUE, VALUE_TYPE.getValueType("CIF"));
		assertEquals(VALUE_TYPE.RELIEF, VALUE_TYPE.getValueType("REL"));
		// getValueType compares codes by case, so lower-case inv gives null.
		assertNull(VALUE_TYPE.getValueType("inv"));
	}

	@Test
	public void cp3PerExemptionNeedsOnlyItsCodes() {
		D_UNCP3EXP editor = start(new D_UNCP3EXP(), "New");
		assertFalse(editor.save());
		assertEquals("[Form.EXP_COD: EXP_COD is mandatory, Form.CP3_COD: CP3_COD is mandatory]",
				editor.errors().toString());

		type(editor, "Form.EXP_COD", "E07");
		type(editor, "Form.CP3_COD", "200");
		// CP3_COD fills its description, and with both codes set the row saves.
		assertEquals("Industrial relief", value(editor, "Form.CP3_DSC"));
		assertTrue(editor.save());
		assertTrue(stored("UN_CP3_CFG_EXP", "EXP_COD", "E07"));
	}

	@Test
	public void atdAndCp3PerExemptionNeedsAllItsCodes() {
		D_UNATDEXP editor = start(new D_UNATDEXP(), "New");
		type(editor, "Form.EXP_COD", "E08");
		type(editor, "Form.CP3_COD", "100");
		assertFalse(editor.save());
		assertEquals("[Form.ATD_COD: ATD_COD is mandatory]", editor.errors().toString());
		// One missing code blocks the save, so no row reaches UN_ATD_CFG_EXP.
		assertFalse(stored("UN_ATD_CFG_EXP", "EXP_COD", "E08"));
	}
}
