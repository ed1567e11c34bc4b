/*
 * Checks an assessor document started under New: its date and Suspended status, the mandatory
 * errors verify reports, and how picking a section row through the SEC field's attached finder
 * fills the code and removes its error on the next verify.
 */
package un.asyexemption.assessors;

import static org.junit.Assert.*;
import static un.asyexemption.Forms.*;

import org.junit.Test;

import so.kernel.core.DataSet;

public class D_AssessorsTest {

	@Test
	public void newAssessorIsSuspendedAndPicksItsSection() {
		D_Assessors assessor = start(new D_Assessors(), "New");
		assertNotNull(value(assessor, "WDE"));
		assertEquals("Suspended", value(assessor, "STA"));

		assessor.verify();
		assertEquals("[SEC: Section code is mandatory, COD: officer is mandatory, NAM: Officer name is mandatory]",
				assessor.errors().toString());

		DataSet section = new DataSet();
		section.add("code").tryToSetContent("S01");
		// pick copies the row's value of the finder's column into SEC, when the row has that
		// column, and then applies the finder's rules.
		field(assessor, "SEC").getAttachedFinder().pick(section);
		assertEquals("S01", value(assessor, "SEC"));
		assessor.verify();
		assertFalse(assessor.errors().toString().contains("SEC"));
		assertTrue(assessor.getFinder().toString().contains("search | SEC | Section code"));
	}
}
