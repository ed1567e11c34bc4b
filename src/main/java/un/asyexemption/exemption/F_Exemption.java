/*
 * Configures the exemption finder: its search criteria, result columns and result-row colours by
 * status. The static instance is what D_Exemption.define_FinderModel passes to define_Finder, and
 * every field path used here must exist in D_Exemption's data model.
 */
package un.asyexemption.exemption;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_Exemption extends FinderInfo {

	private static final long serialVersionUID = 1L;

	public final static F_Exemption finder = new F_Exemption();

	protected void define_FinderModel() {
		setDefaultSize(750, 400);
		setDefaultCriteriaSize(500, 400);

		// Search criteria: each field is given with its label, kernel type name and, for some, an
		// extra format or finder key passed as given.
		addFinder_SearchFld(ds("EXO").de("COD"), lng("Exemption Code"),
				"so.kernel.core.types.String", "UN4");
		addFinder_SearchFld(ds("REG").de("YER"), lng("Registration Year"),
				"so.kernel.core.types.Integer");
		addFinder_SearchFld(ds("REG").de("NBR"), lng("Registration Number"),
				"so.kernel.core.types.Integer");
		addFinder_SearchFld(ds("REG").de("DAT"), lng("Registration Date"),
				"so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("DEC").de("COD"), lng("Declarant Code"),
				"so.kernel.core.types.String", "DecCod");
		addFinder_SearchFld(ds("CON").de("COD"), lng("Company Code"),
				"so.kernel.core.types.String", "CmpCod");
		addFinder_SearchFld(ds("PASS").de("NBR"), lng("Passport Number"),
				"so.kernel.core.types.String");
		addFinder_SearchFld(ds("EXO").ds("DAT").de("END"), lng("Exemption Expiry Date"),
				"so.kernel.core.types.Date", "Date");
		// Status searching is enabled alongside the field criteria.
		setStatusSearching(true);

		// Result columns, shown in the order added; both date columns use the Date format.
		addFinder_ViewFld(ds("DEC").de("COD"), lng("Declarant"));
		addFinder_ViewFld(ds("DEC").de("NAM"), lng("Declarant Name"));
		addFinder_ViewFld(ds("CON").de("COD"), lng("Company"));
		addFinder_ViewFld(ds("CON").de("NAM"), lng("Company Name"));
		addFinder_ViewFld(ds("EXO").de("COD"), lng("Exemption"));
		addFinder_ViewFld(ds("REG").de("YER"), lng("Reg. Year"));
		addFinder_ViewFld(ds("REG").de("NBR"), lng("Reg. Number"));
		addFinder_ViewFld(ds("REG").de("DAT"), lng("Reg. Date"), "Date");
		addFinder_ViewFld(ds("PASS").de("NBR"), lng("Passport Number"));
		addFinder_ViewFld(ds("EXO").ds("DAT").de("END"), lng("Exemption Expiry Date"), "Date");

		defineVisualSkin();
	}

	protected void defineVisualSkin() {
		setResultBackground(Color.white);
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);

		// Result rows are coloured by status name: red for cancelled, denied and rejected, green
		// for assessed and approved, yellow for requested, white for closed and expired.
		finderResultSetColor("Cancelled", Color.RED);
		finderResultSetColor("Closed", Color.WHITE);
		finderResultSetColor("Expired", Color.WHITE);
		finderResultSetColor("Assessed", Color.GREEN);
		finderResultSetColor("Approved", Color.GREEN);
		finderResultSetColor("Denied", Color.RED);
		finderResultSetColor("Rejected", Color.RED);
		finderResultSetColor("Requested", Color.YELLOW);
		setRowMargin(1);
		setMaximizable(true);
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}

}
