/*
 * Checks a company code field against reference table UN_CMP_TAB. fillName first clears the name
 * of segment CON, then copies CMP_NAM from the row whose CMP_COD matches the code on the WDE date.
 * An error is set when no row matches. R_GetDeclarant reuses fillName with its own segment and
 * table.
 */
package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_GetCompany extends Rule {

	@Override
	protected void apply(KernelEvent e) {
		if (!fillName(e, CON, "UN_CMP_TAB", "CMP_COD", "CMP_NAM")) {
			setError(e.getDataField(), lng("Company code is not valid"));
		}
	}

	/**
	 * Empties the name of the segment, then gives it the name of the code's row
	 * in the reference table, valid at WDE.
	 * 
	 * @return {@code false} when a code has no row
	 */
	static boolean fillName(KernelEvent e, String segment, String table, String codeColumn, String nameColumn) {
		DataField field = e.getDataField();
		D_Exemption doc = (D_Exemption) field.getDocument();
		DataField name = doc.ds(segment).de(NAM);
		// The name is cleared first, so a blank or unknown code never keeps a name from an earlier
		// code.
		name.tryToSetContent(null);
		String code = field.getString("").trim();
		// A blank code counts as valid and leaves the name empty, so no error is set.
		if ("".equals(code)) {
			return true;
		}
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		Iterator<?> iterator = null;
		try {
			// WDE must hold a Date for this cast to succeed; the lookup filters on that single
			// code column.
			iterator = verifier.find(table, (Date) doc.de(WDE).getContent(),
					new String[] { codeColumn },
					new String[] { code });
			// Only the first matching row is used.
			if (iterator != null && iterator.hasNext()) {
				name.tryToSetContent(VerifierDelegator.getRow(iterator.next()).get(nameColumn));
				return true;
			}
			return false;
		} finally {
			// Closed in finally, so the iterator is released even when reading the row throws.
			if (iterator != null) {
				verifier.closeIterator(iterator);
			}
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}
}
