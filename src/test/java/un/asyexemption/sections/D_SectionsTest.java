/*
 * Checks the section document: New dates it, sets DEL to "0" and fills the exemption name from its
 * code, verify reports each empty mandatory field, and View leaves DEL null.
 */
package un.asyexemption.sections;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import org.junit.Test;

public class D_SectionsTest {

	@Test
	public void newSectionTakesItsExemptionNameAndNeedsItsCodes() {
		D_Sections section = start(new D_Sections(), "New");
		assertNotNull(value(section, "WDE"));
		assertEquals("0", value(section, "DEL"));
		type(section, "EXO.COD", "E02");
		assertEquals("Relief with a fixed CP3", value(section, "EXO.NAM"));

		section.verify();
		assertEquals("[COD: Section Code is mandatory, NAM: Section Name is mandatory]", section.errors().toString());
		// Emptying the exemption code adds its mandatory error at the next verify.
		type(section, "EXO.COD", "");
		section.verify();
		assertTrue(section.errors().contains("EXO.COD: Exemption Code is mandatory"));
		assertTrue(section.getFinder().toString().contains("view | EXO.NAM | Exemption Name"));
	}

	@Test
	public void viewKeepsTheDeletionFlag() {
		assertNull(value(start(new D_Sections(), "View"), "DEL"));
	}
}
