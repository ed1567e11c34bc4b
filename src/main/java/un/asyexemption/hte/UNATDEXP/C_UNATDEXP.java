package un.asyexemption.hte.UNATDEXP;

import so.i18n.IntlObj;

/**
 * Column keys, historized table names, their event names and load event numbers for the
 * ATD-exemption editor. The load numbers 1524 to 1527 are distinct within this class, but
 * C_UNCP3EXP and C_CFGExemption give some of the same numbers to other tables.
 */
public final class C_UNATDEXP {

    /** Référentiel ATD */
    public static final String ATD_COD = "ATD_COD";
    /** Référentiel exemption */
    public static final String EXP_COD = "EXP_COD";
    /** Référentiel CP3 */
    public static final String CP3_COD = "CP3_COD";

    //////////////////////////////////////////////////////////////////////
    // HT
    /** Nom table exemption */
    public static final String EXP_TAB = "ASYEXEMPTION_CFG";
    /** Nom de l'évenement associé au HT du référentiel EXP */
    public static final String EXP_TAB_EVENT = "EXP_TAB_EVENT";
    /** Evenement de verification du code EXP */
    public static final int EXP_LOAD = 1524;

    /** nom table ATD */
    public static final String ATD_TAB = "UN_ATD_TAB";
    /** Nom de l'évenement associé au HT du référentiel ATD */
    public static final String ATD_TAB_EVENT = "UN_ATD_TAB_EVENT";
    /** Evenement de verification du code ATD */
    public static final int ATD_LOAD = 1525;

    /** nom table CP3 */
    public static final String CP3_TAB = "UN_CP3_TAB";
    /** Nom de l'évenement associé au HT du référentiel CP3 */
    public static final String CP3_TAB_EVENT = "UN_CP3_TAB_EVENT";
    /** Evenement de verification du code CP3 */
    public static final int CP3_LOAD = 1526;

    /** nom table exemption-ATD */
    public static final String EXO_ATD_TAB = "EXO_ATD_TAB";
    /** Nom de l'évenement associé au HT du référentiel EXO-ATD */
    public static final String EXO_ATD_EVENT = "EXO_ATD_EVENT";
    /** Evenement de verification du code EXO-ATD */
    public static final int EXO_ATD_LOAD = 1527;

    /**
     * Intl method
     * @param p_property the property
     * @return the value
     */
    public static String lng(final String p_property) {
        // Every class in this module reads from the same un.asyexemption bundle.
        return IntlObj.createMessage("un.asyexemption", p_property);
    }
}
