/*
 * Tests smaller parts of the exemption module: the search criteria built from an exemption code
 * and a "year number" reference, when a query line counts as empty, and the finder the document
 * gives the host, whose search and view lines must each name a field the document holds.
 */
package un.asyexemption.exemption;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.SubDataSet;

public class ExemptionPartsTest {

	@Test
	public void referenceOfTwoNumbersGivesTheCriteria() {
		// "2026 15" splits at the space into year 2026 and number 15, kept as integers.
		DataSet criteria = ExemptionUtil.getExemptionCriteria("E01", "2026 15");
		assertEquals("E01", value(criteria, "EXO.COD"));
		assertEquals(2026, value(criteria, "REG.YER"));
		assertEquals(15, value(criteria, "REG.NBR"));

		// A reference with a single part, or with a part that is not a number, gives null
		// criteria.
		assertNull(ExemptionUtil.getExemptionCriteria("E01", "2026"));
		assertNull(ExemptionUtil.getExemptionCriteria("E01", "2026 X15"));
	}

	@Test
	public void queryLineWithABlankCommentIsEmpty() {
		D_Exemption doc = start(new D_Exemption(), "New");
		SubDataSet queries = (SubDataSet) doc.ds("QUERY");
		queries.addDocument(queries.createDocument());
		type(doc, "QUERY.1.USR", "officer");
		// A comment of only spaces leaves the line empty even with the user set.
		type(doc, "QUERY.1.CMT", " ");
		assertTrue(queries.getAllAt(0).isEmpty());
		type(doc, "QUERY.1.CMT", "Invoice missing");
		assertFalse(queries.getAllAt(0).isEmpty());
	}

	@Test
	public void finderGivesTheHostItsFieldsAndColours() {
		D_Exemption doc = start(new D_Exemption(), "View");
		String finder = doc.getFinder().toString();
		assertTrue(finder.contains("search | EXO.COD | Exemption Code | so.kernel.core.types.String | UN4"));
		assertTrue(finder.contains("search | EXO.DAT.END | Exemption Expiry Date"));
		// Each finder line splits on " | " into its kind, its path and further words; search and
		// view paths must resolve through findData.
		for (String line : finder.split("\n")) {
			String[] words = line.split(" \\| ");
			if (words[0].equals("search") || words[0].equals("view")) {
				assertNotNull("the document holds " + words[1], doc.findData(words[1]));
			}
		}
		assertTrue(finder.contains("view | DEC.NAM | Declarant Name"));
		// The colour line ties the Requested status to yellow, red 255, green 255, blue 0.
		assertTrue(finder.contains("colour | Requested | java.awt.Color[r=255,g=255,b=0]"));
	}
}
