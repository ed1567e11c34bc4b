/*
 * Defines one item of an exemption document: HSC and CTY segments, a weight, a SUP segment, a list
 * of DS_ItemValue values, a scratch TMP segment and a numbered list of transactions.
 * define_DocumentRules looks up the CTY and HSC segments that define_DataModel built, so it
 * depends on that model. It wires rules that fill the country name, fill HSC from its finder and
 * fetch the tariff when the commodity code changes.
 */
package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.i18n.IntlObj;
import so.kernel.Global;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;
import so.kernel.core.rules.KR_HTConnector;

import un.adtcommons.rules.R_Init_Finder_Historized;

public class DS_ExemptionItem extends KNumberedSubDocument {
	private static final long serialVersionUID = 1L;

	
	@Override
	public void define_DataModel() {
		// HEADER
		DataSet hsc = seg(HSC);
		hsc.add(COD);
		hsc.add(NAM);
		hsc.add(GDS);

		DataSet cty = seg(CTY);
		cty.add(COD);
		cty.add(NAM);
		
		add(WGT);

		DataSet sup = seg(SUP);
		sup.add(COD);
		sup.add(QTY);
		
		itm(VAL, new DS_ItemValue());
		
		// Temp for calculation purpose
		DataSet tmp = seg(TMP);
		DataSet tmpRemaining = tmp.seg(REM);
		tmpRemaining.add(WGT);
		
		// tmp.seg(REM) must run first, because ds(REM) then reaches that segment to add QTY beside
		// WGT.
		DataSet tmpRemQty = tmp.ds(REM);
		tmpRemQty.add(QTY);
		
		DataSet tmpVal = tmp.seg(VAL);
		tmpVal.add(TMP);
		tmpVal.add(TYP);
		tmpVal.add(COD);
		tmpVal.add(AMT);
		tmpVal.add(CUR);
		
		numberedItm(TRA, new DS_ItemTransaction());

		if (Global.isClient()) {

			define_DataInformation();
		}

	}

	public void define_DataInformation() {

		this.setHumanName(lng("Item"));

	}
	
	public void define_DocumentRules(KDocumentInterface document) {
		// The cast requires the owning document to be a D_Exemption; any other type throws
		// ClassCastException.
		D_Exemption doc = (D_Exemption) document;
		ds(CTY).de(COD).addRule(new KR_HTConnector(doc, UN_CTY_TAB, 0, "CTY_COD", ds(CTY).de(NAM), "CTY_DSC"), KernelEventConstants.DATA_CHANGED);

		ds(HSC).de(COD).setAttachedFinder("TarTab", "TARTABcode", lng("Commodity Code"));
		ds(HSC).de(COD).getAttachedFinder().addRule(R_FillHscFromAttachedFinder.sharedInstance());
		// The finder rule is given the parent document's WDE element, not one of this item's.
		ds(HSC).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized(document.de(C_Exemption.WDE)));
		ds(HSC).de(COD).addRule(R_GetTariff.sharedInstance(), KernelEventConstants.DATA_CHANGED);

	}
	
	public void define_ClientBusinessRule() {
	

	}
	

	/**
	 * Returns false whatever the item holds, unlike DS_Query.isEmpty, which checks its comment.
	 */
	public boolean isEmpty() {
		return false;
	}	

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}
}
