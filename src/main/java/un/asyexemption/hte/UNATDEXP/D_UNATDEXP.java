/*
 * Declares the "UN_ATD_CFG_EXP" historized-table editor, whose rows are keyed by an exemption
 * code, an ATD code and a CP3 code. The base class calls the define methods below. Keys and date
 * restrictions are declared first. Then four reference tables are registered, each with its event.
 * Last, key columns are tied to those tables through addHTDate.
 */
package un.asyexemption.hte.UNATDEXP;

import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

import un.asyref.core.D_AWHTE;

public class D_UNATDEXP extends D_AWHTE {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public D_UNATDEXP() {
        super("UN_ATD_CFG_EXP");
    }

    @Override
    public void defineAWSharedEditor() {
        // The three keys are declared together, so the same exemption code can appear in several
        // rows with different ATD or CP3 codes.
        addKey(C_UNATDEXP.EXP_COD);
        addKey(C_UNATDEXP.ATD_COD);
        addKey(C_UNATDEXP.CP3_COD);
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    @Override
    public void define_CrossImplHTModel() {
        defineHistorizedTable(C_UNATDEXP.EXP_TAB, C_UNATDEXP.EXP_TAB_EVENT);
        defineHistorizedTable(C_UNATDEXP.ATD_TAB, C_UNATDEXP.ATD_TAB_EVENT);
        defineHistorizedTable(C_UNATDEXP.CP3_TAB, C_UNATDEXP.CP3_TAB_EVENT);
        defineHistorizedTable(C_UNATDEXP.EXO_ATD_TAB, C_UNATDEXP.EXO_ATD_EVENT);
    }

    /**
     * Ajoute les informations des référenciels et les rules associées
     */
    @Override
    public void define_ClientBusinessRule() {
        // Each table passed here is one registered in define_CrossImplHTModel. The fourth call
        // links the EXP_COD column to EXO_ATD_TAB as well as to ASYEXEMPTION_CFG.
        addHTDate(C_UNATDEXP.EXP_TAB, C_UNATDEXP.EXP_COD, C_UNATDEXP.EXP_COD, true);
        addHTDate(C_UNATDEXP.ATD_TAB, C_UNATDEXP.ATD_COD, C_UNATDEXP.ATD_COD, true);
        addHTDate(C_UNATDEXP.CP3_TAB, C_UNATDEXP.CP3_COD, C_UNATDEXP.CP3_COD, true);
        addHTDate(C_UNATDEXP.EXO_ATD_TAB, C_UNATDEXP.EXP_COD, C_UNATDEXP.EXP_COD, true);
    }

}
