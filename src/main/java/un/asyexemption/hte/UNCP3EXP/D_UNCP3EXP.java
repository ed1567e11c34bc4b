/*
 * Declares the "UN_CP3_CFG_EXP" editor, keyed by exemption code and CP3 code. Its other columns
 * are a CP3 description, a print status and two issuing-authority columns. The non-empty override
 * leaves those four extra columns optional, while other columns still get their verifier. Two
 * reference tables are registered and the key columns are linked to them. When the CP3 code
 * changes on the form, the CP3 description is filled from the CP3 table.
 */
package un.asyexemption.hte.UNCP3EXP;

import so.hte.CellVerifierRule;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTConnector;

import un.asyref.core.D_AWHTE;

public class D_UNCP3EXP extends D_AWHTE {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public D_UNCP3EXP() {
        super("UN_CP3_CFG_EXP");
    }

    @Override
    public void defineAWSharedEditor() {
        addKey(C_UNCP3EXP.EXP_COD);
        addKey(C_UNCP3EXP.CP3_COD);
        addColumn(C_UNCP3EXP.CP3_DSC);
        addColumn(C_UNCP3EXP.PRT_ST);
        addColumn(C_UNCP3EXP.AUTH_ISSUE);
        addColumn(C_UNCP3EXP.AUTH_IMG);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    /**
     * The rule is dropped for CP3_DSC, PRT_ST, AUTH_ISSUE and AUTH_IMG, so those cells may stay
     * empty. Any other index, such as a key column's, goes on to addCellVerifierAtColumn.
     */
    @Override
    public void addNonEmptyRule(final int p_colIdx, final CellVerifierRule p_rule) {
        if (p_colIdx != this.getColumnIndex(C_UNCP3EXP.CP3_DSC)
                        && p_colIdx != this.getColumnIndex(C_UNCP3EXP.PRT_ST)
                        && p_colIdx != this.getColumnIndex(C_UNCP3EXP.AUTH_ISSUE)
                        && p_colIdx != this.getColumnIndex(C_UNCP3EXP.AUTH_IMG)) {
            addCellVerifierAtColumn(p_colIdx, p_rule);
        }
    }

    @Override
    public void define_CrossImplHTModel() {
        defineHistorizedTable(C_UNCP3EXP.EXP_TAB, C_UNCP3EXP.EXP_TAB_EVENT);
        defineHistorizedTable(C_UNCP3EXP.CP3_TAB, C_UNCP3EXP.CP3_TAB_EVENT);
    }
    
    /***
     * Ajoute les informations des référenciels et les rules associées
     */
    @Override
    public void define_ClientBusinessRule() {
        addHTDate(C_UNCP3EXP.EXP_TAB, C_UNCP3EXP.EXP_COD, C_UNCP3EXP.EXP_COD, true);
        addHTDate(C_UNCP3EXP.CP3_TAB, C_UNCP3EXP.CP3_COD, C_UNCP3EXP.CP3_COD, true);
        // On DATA_CHANGED of the form's CP3_COD, the connector looks the value up in the CP3_COD
        // column of UN_CP3_TAB and writes that table's CP3_DSC into the form's CP3_DSC field.
        ds("Form").de(C_UNCP3EXP.CP3_COD).addRule(
                        new KR_HTConnector(this, C_UNCP3EXP.CP3_TAB,
                                        0, C_UNCP3EXP.CP3_COD,
                                        ds("Form").de(C_UNCP3EXP.CP3_DSC), C_UNCP3EXP.CP3_DSC),
                        KernelEventConstants.DATA_CHANGED);
    }
}
