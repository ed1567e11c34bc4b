/*
 * Round-trips an exemption document through X_Exemption: the spec built with true writes a New
 * request as XML, and the spec built with false reads it into a fresh New document. The export
 * checks cover escaping, an empty registration year, item ranks, countries with their names and
 * the one value line that holds an amount; the import checks that codes, free text, numbers and
 * the names of codes are back.
 */
package un.asyexemption.exemption;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.SubDataSet;

public class X_ExemptionTest {

	@Test
	public void exportedExemptionImportsBackWithItsNames() throws Exception {
		D_Exemption doc = start(new D_Exemption(), "New");
		type(doc, "EXO.COD", "E01");
		type(doc, "DEC.COD", "D100");
		// The < and & here must be escaped in the XML and read back unchanged.
		type(doc, "DEC.INF", "Agent <A&B>");
		DataSet horses = D_ExemptionTest.addItem(doc, "01012100", "Breeding horses");
		type(horses, "CTY.COD", "FR");
		type(horses, "WGT", 1200.5);
		type(horses, "SUP.QTY", 2.0);
		type(doc.getSpecialItem("INV", "REL", (SubDataSet) horses.ds("VAL")), "AMT", 5000.0);
		type(D_ExemptionTest.addItem(doc, "87032310", "Car"), "CTY.COD", "KE");

		String xml = X_Exemption.getDocumentToXMLSpec(true).toXML(doc);
		// The registration year is empty, yet its element is still written.
		assertTrue(xml.contains("<registration>\n<year></year>"));
		assertTrue(xml.contains("<information>Agent &lt;A&amp;B&gt;</information>"));
		assertTrue(xml.contains("<rank>2</rank>"));
		assertTrue(xml.contains("<country_origin>\n<code>FR</code>\n<name>France</name>"));
		assertTrue(xml.contains("<country_origin>\n<code>KE</code>\n<name>Kenya</name>"));
		// Only the value line given an amount is written, and its blank currency is left out, so a
		// single item_value appears.
		assertTrue(xml.contains("<type>REL</type>\n<code>INV</code>\n<amount>5000.0</amount>"));
		assertFalse("a blank value is left out of item_value", xml.contains("<currency>"));
		assertEquals("only the line that has a value", xml.indexOf("<item_value>"), xml.lastIndexOf("<item_value>"));

		D_Exemption read = new D_Exemption();
		read.start("New");
		X_Exemption.getDocumentToXMLSpec(false).fromXML(xml, read);
		assertEquals("Diplomatic privileges", value(read, "EXO.NAM"));
		assertEquals("Atlas Clearing Agents", value(read, "DEC.NAM"));
		assertEquals("Agent <A&B>", value(read, "DEC.INF"));
		assertEquals("Pure-bred breeding horses", value(read, "ITM.1.HSC.NAM"));
		assertEquals("Breeding horses", value(read, "ITM.1.HSC.GDS"));
		assertEquals("France", value(read, "ITM.1.CTY.NAM"));
		// The weight comes back as the same Double, 1200.5.
		assertEquals(1200.5, value(read, "ITM.1.WGT"));
		assertEquals(5000.0, value(read, "ITM.1.VAL.1.AMT"));
		assertEquals("Kenya", value(read, "ITM.2.CTY.NAM"));
	}
}
