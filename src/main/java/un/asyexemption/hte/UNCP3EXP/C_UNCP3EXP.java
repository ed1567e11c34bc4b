package un.asyexemption.hte.UNCP3EXP;

import so.i18n.IntlObj;

/**
 * Constants for the CP3-exemption editor. Here CP3_LOAD is 1525, while C_UNATDEXP uses 1525 for
 * ATD and 1526 for CP3.
 */
public final class C_UNCP3EXP {

    /** Référentiel CP3 */
    public static final String CP3_COD = "CP3_COD";
    /** Libellé du référentiel CP3 */
    public static final String CP3_DSC = "CP3_DSC";
    /** Référentiel exemption */
    public static final String EXP_COD = "EXP_COD";

    /** Impression définitive */
    public static final String PRT_ST = "PRT_ST";
    /** Signature de l'autorité émétrice */
    public static final String AUTH_ISSUE = "AUTH_ISSUE";
    /** Tampon de l'émetteur */
    public static final String AUTH_IMG = "AUTH_IMG";

    //////////////////////////////////////////////////////////////////////
    // HT

    /** Nom table  exemption*/
    public static final String EXP_TAB = "ASYEXEMPTION_CFG";

    /** Nom de l'évenement associé au HT du référentiel exemption */
    public static final String EXP_TAB_EVENT = "EXP_TAB_EVENT";

    /** Evenement de verification du code exemption */
    public static final int EXP_LOAD = 1524;

    /** Nom table CP3*/
    public static final String CP3_TAB = "UN_CP3_TAB";

    /** Nom de l'évenement associé au HT du référentiel CP3*/
    public static final String CP3_TAB_EVENT = "UN_CP3_TAB_EVENT";

    /** Evenement de verification du code CP3 */
    public static final int CP3_LOAD = 1525;

    /**
     * Intl method
     * @param p_property the property
     * @return the value
     */
    public static String lng(final String p_property) {
        // Reads from the shared un.asyexemption bundle.
        return IntlObj.createMessage("un.asyexemption", p_property);
    }
}
