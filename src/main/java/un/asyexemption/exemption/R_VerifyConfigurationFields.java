/*
 * Checks an exemption document against its configuration. It stops with an error if the exemption
 * code is blank, and otherwise loads the configuration row. It then enables the company and CP3
 * codes according to the configuration's option bits and the started operation. Finally it checks
 * each item's goods description and commodity code unless HS is optional.
 */
package un.asyexemption.exemption;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.asyexemption.hte.configuration.C_CFGExemption;
import un.kernel.core.ArefHTRow;

public class R_VerifyConfigurationFields  extends Rule {
	
	/**
	 * The document is supplied at construction and used instead of the event source, so one rule
	 * instance serves one document.
	 */
	private D_Exemption doc ;
	
	public R_VerifyConfigurationFields(D_Exemption doc) {
		this.doc = doc;
	}

	@Override
	protected void apply(KernelEvent e) {
		// Exemption Code
		String exemptionCode = doc.ds("EXO").de("COD").getString("").trim();
		// A blank or whitespace-only code ends the rule here, so no configuration lookup or item
		// checks run without a code.
		if ("".equals(exemptionCode)) {
			setError(doc.ds("EXO").de("COD"), lng("Exemption code is required"));
			return;
		}
		
		// Configuration
		ArefHTRow configuration = doc.getConfiguration(true);
		
		// Company
		if (isActive(C_CFGExemption.CFG_COMPANY, configuration)) {
			doc.ds("CON").de("COD").setEnabled(true);
		}
		// CP3
		if (isActive(C_CFGExemption.CFG_ITEM_CP3_REQUIRED, configuration)) {
			String startedOperationName = doc.getStartedOperation().getName();
			// The branches are tried in order, so ON_REQUEST during New or Modify wins. A fixed
			// value applies only when the operation-specific branches do not match, and in every
			// other case CP3 is locked.
			if (isActive(C_CFGExemption.CFG_ITEM_CP3_ON_REQUEST, configuration)
					&& ("New".equals(startedOperationName) || "Modify".equals(startedOperationName))) {
				doc.ds("CP3").de("COD").setEnabled(true);
			} else if (isActive(C_CFGExemption.CFG_ITEM_CP3_ON_ASSESSMENT, configuration)
					&& ("Assess".equals(startedOperationName) || "Decide".equals(startedOperationName))) {
				doc.ds("CP3").de("COD").setEnabled(true);
			// Fix the CP3 code based on the configuration
			} else if (isActive(C_CFGExemption.CFG_ITEM_CP3_FIXED_VALUE, configuration)) {
				String cp3CodeFixed = (String) configuration.get("CP3_COD");
				doc.ds("CP3").de("COD").tryToSetContent(cp3CodeFixed);
				doc.ds("CP3").de("COD").setEnabled(false);
			} else {
				doc.ds("CP3").de("COD").setEnabled(false);
			}
		}
		
		// Item
		KNumberedSubDataSet items = (KNumberedSubDataSet) doc.ds("ITM");
		int totalItems = items.countDocuments();
		// Items are numbered from 1 to countDocuments inclusive, not from 0.
		for (int i = 1; i <= totalItems; i++) {
			verifyItem(items.getDocument(i), configuration);
		}	
	}
	
	private void verifyItem(DataSet item, ArefHTRow configuration) {
		// Normal
		DataSet itemNormal = item.ds("normal");
		String tariff = itemNormal.ds("HSC").de("COD").getString("").trim();
		// When CFG_HS_OPTIONAL is set, items are not checked at all. Otherwise both missing fields
		// are reported, each as a DATA_VERIFY error.
		if (!isActive(C_CFGExemption.CFG_HS_OPTIONAL, configuration)) {
			if ("".equals(itemNormal.ds("HSC").de("GDS").getString("").trim())) {
				setError(itemNormal.ds("HSC").de("GDS"), lng("Goods description is mandatory"), KernelEventConstants.DATA_VERIFY);
			}
			if ("".equals(tariff)) {
				setError(itemNormal.ds("HSC").de("COD"), lng("Commodity code is mandatory"), KernelEventConstants.DATA_VERIFY);
			}
		}
	}
	
	
	/**
	 * Returns true if a property is active.
	 */
	private boolean isActive(int property,ArefHTRow configuration) {
		try {
			// TYP_OPT is a bit set, and every bit of property must be present. For example, with
			// TYP_OPT 6 (binary 110), property 2 gives 6&2=2, so true, while property 1 gives 0,
			// so false.
			int cfg = ((Number)configuration.get("TYP_OPT")).intValue();
			return (cfg & property) == property;
		} catch (NullPointerException e) { // if value of the item is null, thrown
			return false;
		}
	}
	
	private static String lng(String property) {
		// Messages are looked up under the "un.asyexemption" group, so each key must exist there
		// to be translated.
		return IntlObj.createMessage("un.asyexemption", property);
	}

}
