/*
 * Configures the search dialog for assessor records through one shared instance, which D_Assessors
 * passes to define_Finder: window sizes, search on COD and SEC, result columns COD, NAM, SEC and
 * LVL, and row colours chosen by status text.
 */
package un.asyexemption.assessors;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_Assessors extends FinderInfo implements C_Assessors {

	final public static F_Assessors finder = new F_Assessors();

	protected void define_FinderModel() {
		setDefaultSize(900, 700);
		setDefaultCriteriaSize(600, 500);

		// Define finder search fields

		// Header

		addFinder_SearchFld(this.de(COD), lng("Assessor Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(this.de(SEC), lng("Section code"), "so.kernel.core.types.String", "UX17");

		// define finder view fields
		addFinder_ViewFld(de(COD), lng("Assessor Code"));
		addFinder_ViewFld(de(NAM), lng("Assessor Name"));
		addFinder_ViewFld(de(SEC), lng("Section code"));
		addFinder_ViewFld(de(LVL), lng("Second Assessor"));

		// define finder result color
		Color crimson = new Color(246, 20, 58);

		Color petrolBlue = new Color(54, 88, 142);
		Color greenBlue = new Color(170, 255, 255);

		// Colours match the literal texts "Suspended" and "Active"; these calls set no colour for
		// rows with any other status.
		finderResultSetColor("Suspended", crimson, Color.WHITE);

		finderResultSetColor("Active", greenBlue, Color.BLACK);

		finderResultSelectedSetColor("Suspended", petrolBlue, Color.WHITE);

		finderResultSelectedSetColor("Active", petrolBlue, Color.YELLOW);

		setResultBackground(Color.WHITE);

		setResultGridColor(Color.WHITE);

		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
	}

	/**
	 * Returns an IntlObj rather than the resolved String that lng in D_Assessors returns.
	 */
	private static IntlObj lng(String key) {
		return new IntlObj("un.asyexemption", key);
	}
}
