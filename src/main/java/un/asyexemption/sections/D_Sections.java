/*
 * Defines the "Sections" document: a section with code, name, WDE and DEL fields, plus an EXO
 * segment of exemption codes and names. KDocument calls the define methods, and the finder layout
 * comes from F_Sections. The rules do several things: initialise WDE and DEL on document init, and
 * attach KR_HTSetDate to WDE on verify. They also fill each exemption name from ASYEXEMPTION_CFG
 * when its code changes, and make the section code, section name and exemption code mandatory.
 */
package un.asyexemption.sections;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;

import un.kernel.core.KDocument;

public final class D_Sections extends KDocument implements C_Sections {
    public D_Sections() {
        super("Sections");
    }

    @Override
    public void define_DataModel() {
        // INSTANCE_ID is the only key. COD and NAM are reused inside the EXO segment, which is
        // always reached through ds(EXO), so the names do not clash with the top-level fields.
        key(INSTANCE_ID);
        add(WDE);
        add(DEL);
        add(COD);
        add(NAM);
        DataSet exm = seg(EXO);
        exm.add(COD);
        exm.add(NAM);
    }

    @Override
    public void define_DataInformation() {
        // The document gets an empty human name; only the four data fields below get translated
        // labels.
        setHumanName("");
        de(COD).setHumanName(lng("Section Code"));
        de(NAM).setHumanName(lng("Section Name"));
        ds(EXO).de(COD).setHumanName(lng("Exemption Code"));
        ds(EXO).de(NAM).setHumanName(lng("Exemption Name"));
    }

    @Override
    public void define_FinderModel() {
        define_Finder(F_Sections.finder);
    }

    @Override
    public void define_ReferenceModel() {
    }

    @Override
    public void define_CrossImplHTModel() {
        // This literal equals EXO_CFG_TAB, the table the rules below read.
        defineHistorizedTable("ASYEXEMPTION_CFG", CFG_TAB_EVENT);
    }

    @Override
    public void define_ClientBusinessRule() {
        // R_Init_Document runs on DOCUMENT_INIT, so WDE and DEL are set before any DATA_VERIFY
        // rule below sees them.
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

        de(WDE).addRule(
                        new KR_HTSetDate(this, EXO_CFG_TAB, new DataField()),
                        KernelEventConstants.DATA_VERIFY);
        // The connector finds the ASYEXEMPTION_CFG row whose EXP_COD matches and copies its
        // EXP_NAM into the segment's NAM.
        ds(EXO).de(COD).addRule(
                        new KR_HTConnector(this, EXO_CFG_TAB, 0,
                                        "EXP_COD", ds(EXO).de(NAM),
                                        "EXP_NAM"), KernelEventConstants.DATA_CHANGED);
        ds(EXO).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        de(NAM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds(EXO).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        // The method is empty here, so this call adds no rule.
        define_AttachedFinderRule();
    }

    public void define_AttachedFinderRule() {
    }

    private static String lng(final String property) {
        return IntlObj.createMessage("un.asyexemption", property);
    }
}
