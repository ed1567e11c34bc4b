/*
 * Declares the "EXEM_CFG" editor for exemption settings. It is keyed by exemption code, with
 * columns for name, CP3 code, type option, and the end and period of validity. The non-empty
 * override leaves the CP3 code and both validity columns optional. The exemption code is linked to
 * the ATD table and the CP3 code to the CP3 table. Changing the exemption code fills the name from
 * the ATD description.
 */
package un.asyexemption.hte.configuration;

import so.hte.CellVerifierRule;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTConnector;

import un.asyref.core.D_AWHTE;

public class D_CFGExemption extends D_AWHTE {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public D_CFGExemption() {
        super("EXEM_CFG");
    }

    @Override
    public void defineAWSharedEditor() {
        addKey(C_CFGExemption.EXP_COD);
        addColumn(C_CFGExemption.EXP_NAM);
        addColumn(C_CFGExemption.CP3_COD);
        addColumn(C_CFGExemption.TYP_OPT);
        addColumn(C_CFGExemption.EXP_END);
        addColumn(C_CFGExemption.EXP_PER);
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }
    
    @Override
    public void addNonEmptyRule(final int p_colIdx, final CellVerifierRule p_rule) {
        // Any index other than those of CP3_COD, EXP_END or EXP_PER, for example EXP_COD, EXP_NAM
        // or TYP_OPT, receives the verifier.
        if (this.getColumnIndex(C_CFGExemption.CP3_COD) != p_colIdx
                        && this.getColumnIndex(C_CFGExemption.EXP_END) != p_colIdx
                        && this.getColumnIndex(C_CFGExemption.EXP_PER) != p_colIdx) {
            addCellVerifierAtColumn(p_colIdx, p_rule);
        }
    }
    
    @Override
    public void define_CrossImplHTModel() {
        defineHistorizedTable(C_CFGExemption.ATD_TAB, C_CFGExemption.ATD_TAB_EVENT);
        defineHistorizedTable(C_CFGExemption.CP3_TAB, C_CFGExemption.CP3_TAB_EVENT);
    }

    @Override
    public void define_ClientBusinessRule() {
        // The ATD table's "ATD_COD" column is paired with this editor's EXP_COD column, so
        // exemption codes are tied to the ATD reference.
        addHTDate(C_CFGExemption.ATD_TAB, "ATD_COD", C_CFGExemption.EXP_COD, true);
        addHTDate(C_CFGExemption.CP3_TAB, C_CFGExemption.CP3_COD, C_CFGExemption.CP3_COD, true);
        // On DATA_CHANGED of EXP_COD, the connector reads the UN_ATD_TAB row whose ATD_COD matches
        // and copies its ATD_DSC into EXP_NAM.
        ds("Form").de(C_CFGExemption.EXP_COD)
                        .addRule(new KR_HTConnector(this, C_CFGExemption.ATD_TAB,
                                        0, "ATD_COD",
                                        ds("Form").de(C_CFGExemption.EXP_NAM), "ATD_DSC"),
                                        KernelEventConstants.DATA_CHANGED);
    }
}
