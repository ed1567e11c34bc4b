/*
 * Rule that reacts to a commodity code on an exemption item by clearing the item's description and
 * supplementary unit fields, then refilling them from the tariff verifier at the document's WDE
 * date. One lazily created shared instance is used. When the tariff is not valid, the
 * configuration options decide between falling back to an HS description and reporting why the
 * code was rejected.
 */
package un.asyexemption.exemption;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyexemption.hte.configuration.C_CFGExemption;
import un.asyref.services.AWReferenceService;
import un.asyref.services.spi.AWTariffVerifier;

public class R_GetTariff extends Rule {

	private static R_GetTariff instance;

	private R_GetTariff() {
	}

	/**
	 * The first call creates the instance; later calls return the same one.
	 */
	public final static R_GetTariff sharedInstance() {
		if (instance == null) {
			instance = new R_GetTariff();
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	protected void apply(KernelEvent event) {
		// The fired field must sit inside a DS_ExemptionItem of a D_Exemption, since both casts
		// assume it.
		DataField field = event.getDataField();
		DS_ExemptionItem item = (DS_ExemptionItem) field.getAncestor(DS_ExemptionItem.class);
		D_Exemption doc = (D_Exemption) field.getDocument();

		// Clearing and disabling happen before the lookup, so a blank code leaves name, unit and
		// quantity empty and quantity disabled.
		item.ds("HSC").de("NAM").tryToSetContent(null);
		item.ds("SUP").de("COD").tryToSetContent(null);
		item.ds("SUP").de("QTY").tryToSetContent(null);
		item.ds("SUP").de("QTY").setEnabled(false);
		String tariffCode = field.getString("").trim();
		if ("".equals(tariffCode)) {
			return;
		}
		Date wde = (Date) doc.de("WDE").getContent();
		AWTariffVerifier.TariffInfo tariff = AWReferenceService.getInstance()
				.getTariffVerifier().getTariff(tariffCode, wde, true);

		// No tariff: error. Valid tariff: short description, and unit of measure 1 when non-empty,
		// which also enables the quantity. With neither HS option active, an invalid tariff sets
		// no error and leaves the name empty.
		if (tariff == null) {
			setError(field, lng("Commodity code is not valid"));
		} else if (tariff.isTariffValid()) {
			item.ds("HSC").de("NAM").tryToSetContent(tariff.getShortDescription());
			String supCode = tariff.getUnitOfMeasure(1);
			if (supCode != null && !supCode.equals("")) {
				item.ds("SUP").de("COD").tryToSetContent(supCode);
				item.ds("SUP").de("QTY").setEnabled(true);
			}

		} else if (doc.isActive(C_CFGExemption.CFG_HS_OPTIONAL)) {
			// With the HS-optional option, the most specific description present (HS6, then HS4,
			// then HS2) is used; an error only when all three are null.
			if (tariff.getHS6Description() != null) {
				item.ds("HSC").de("NAM").tryToSetContent(tariff.getHS6Description());
			} else if (tariff.getHS4Description() != null) {
				item.ds("HSC").de("NAM").tryToSetContent(tariff.getHS4Description());
			} else if (tariff.getHS2Description() != null) {
				item.ds("HSC").de("NAM").tryToSetContent(tariff.getHS2Description());
			} else {
				setError(field, lng("Commodity code is not valid"));
			}
		} else if (doc.isActive(C_CFGExemption.CFG_HS_FULL_LENGTH)) {
			// With full-length codes required, the message names the first failing check:
			// existence, then date validity, otherwise a generic invalid code.
			if (!tariff.isTariffExist()) {
				setError(field, lng("Commodity code does not exist"));
			} else if (!tariff.isTariffDateValid()) {
				setError(field, lng("Commodity code has expired"));
			} else {
				setError(field, lng("Commodity code is not valid"));
			}
		}
	}

	private static String lng(String key) {
		return IntlObj.createMessage("un.asyexemption", key);
	}
}
