/*
 * Configures the finder that D_Sections installs through the shared static instance. It searches
 * on section code and exemption code, and shows the codes and names of sections and exemptions.
 * Results are sorted by section code, and Validated rows get their own colours. The lng helper
 * returns IntlObj label objects rather than strings.
 */
package un.asyexemption.sections;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_Sections extends FinderInfo implements C_Sections {
    public static final F_Sections finder = new F_Sections();

    @Override
    protected void define_FinderModel() {
        setDefaultSize(900, 700);
        setDefaultCriteriaSize(600, 500);
        setStatusSearching(true);

        // Both search fields take the String type and the "UX17" argument as given.
        addFinder_SearchFld(de(COD), lng("Section code"),
                "so.kernel.core.types.String", "UX17");
        addFinder_SearchFld(ds(EXO).de(COD), lng("Exemption Code"),
                "so.kernel.core.types.String", "UX17");

        addFinder_ViewFld(de(COD), lng("Section code"));
        addFinder_ViewFld(de(NAM), lng("Section Name"));
        addFinder_ViewFld(ds(EXO).de(COD), lng("Exemption Code"));
        addFinder_ViewFld(ds(EXO).de(NAM), lng("Exemption Name"));

        setDefaultSort(de(COD), 2);

        Color paleGray = new Color(238, 238, 238);
        Color petrolBlue = new Color(168, 189, 222);

        // Validated rows use pale gray (238,238,238) with black. When selected, they use petrol
        // blue (168,189,222) with pale gray.
        finderResultSetColor(C_Sections.ST_VALIDATED, paleGray, Color.black);
        finderResultSelectedSetColor(C_Sections.ST_VALIDATED, petrolBlue, paleGray);

        setResultBackground(Color.white);
        setResultGridColor(Color.white);
        // The grid is switched off before vertical lines are switched back on, so only vertical
        // lines show. Together with the white grid colour, this gives the result table its plain
        // look.
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
    }

    private static IntlObj lng(final String key) {
        return new IntlObj("un.asyexemption", key);
    }
}
