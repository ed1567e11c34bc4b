package un.asyexemption.hte.configuration;

import so.i18n.IntlObj;

/**
 * Each int CFG_ flag is a single distinct bit, covering bits 0 to 5 and 7 to 21. Options therefore
 * combine with | and are tested with &. For example, CFG_COMPANY | CFG_SINGLE_USE is 0b101 = 5. A
 * new flag must take a bit not already listed, and bit 31 is the sign bit of int.
 */
public final class C_CFGExemption {

    /** Nom de l'exemption */
    public static final String EXP_NAM = "EXP_NAM";
    /** Référentiel exemption */
    public static final String EXP_COD = "EXP_COD";
    /** Référentiel CP3 */
    public static final String CP3_COD = "CP3_COD";

    /** Type d'exemption */
    public static final String TYP_OPT = "TYP_OPT";
    /** Filtre sur les compagnies */
    public static final int CFG_COMPANY = 0b1;
    /** Filtre sur les déclarants */
    public static final int CFG_DECLARANT = 0b10;
    /** Exemption à usage unique */
    public static final int CFG_SINGLE_USE = 0b100;
    /** Décision obligatoire */
    public static final int CFG_DECISION_REQUIRED = 0b1000;
    public static final int CFG_ITEM_CP3_REQUIRED = 0b100000;
    public static final int CFG_ITEM_WRITEOFF_QUANTITY = 0b10000000;
    /** Filtre sur les pays */
    public static final int CFG_ITEM_COUNTRY = 0b1000000000;
    /**
     * The value flags are bits 10, 11 and 12, that is 1024, 2048 and 4096.
     */
    public static final int CFG_VALUE_INVOICE = 0b10000000000;
    public static final int CFG_VALUE_CIF = 0b100000000000;
    public static final int CFG_VALUE_TAX = 1 << 12;

    /**
     * The HS flags are not declared in bit order. Full length is bit 4 (16), optional is bit 8
     * (256) and partial length is bit 13 (8192).
     */
    public static final int CFG_HS_FULL_LENGTH = 0b10000;
    public static final int CFG_HS_OPTIONAL = 0b100000000;

    public static final int CFG_HS_PARTIAL_LENGTH = 0b10000000000000;
    /**
     * From here on flags are written as shifts. For example, 1 << 14 = 16384.
     */
    public static final int CFG_ITEM_CP3_ON_ASSESSMENT = 1 << 14;
    public static final int CFG_ITEM_CP3_ON_REQUEST = 1 << 15;
    public static final int CFG_ITEM_CP3_FIXED_VALUE = 1 << 16;

    public static final int CFG_EMP_INFO = 1 << 17;

    public static final int CFG_PASSENGER = 1 << 18;

    public static final int CFG_PERIOD = 1 << 19;

    public static final int CFG_END_VALIDITY = 1 << 20;

    public static final int CFG_ITEM_WRITEOFF_WGT = 1 << 21;

    /** Début période de validité */
    public static final String EXP_PER = "EXP_PER";
    /** Fin période de validité */
    public static final String EXP_END = "EXP_END";

    /**
     * Service de validation de l'exemption
     */
    public static final int SCL_VERIFY_EXEMPTION = 1025;
    /**
     * Service d'obtention de la clé de l'exemption
     */
    public static final int SCL_GET_EXEMPTION_KEY = 1026;

    /** Nom table ATD */
    public static final String ATD_TAB = "UN_ATD_TAB";
    /** Nom de l'évenement associé au HT du référentiel ATD */
    public static final String ATD_TAB_EVENT = "UN_ATD_TAB_EVENT";
    /** Evenement de verification du code ATD */
    public static final int ATD_LOAD = 1524;

    /** nom table ADM */
    public static final String ADM_TAB = "UN_ADM_TAB";
    /** Nom de l'évenement associé au HT du référentiel ADM */
    public static final String ADM_TAB_EVENT = "UN_ADM_TAB_EVENT";
    /** Evenement de verification du code ADM */
    public static final int ADM_LOAD = 1525;


    /** nom table CP3 */
    public static final String CP3_TAB = "UN_CP3_TAB";
    /** Nom de l'évenement associé au HT du référentiel CP3 */
    public static final String CP3_TAB_EVENT = "UN_CP3_TAB_EVENT";
    /** Evenement de verification du code CP3 */
    public static final int CP3_LOAD = 1526;

    /**
     * Intl method
     *
     * @param p_property
     *            the property
     * @return the value
     */
    public static String lng(final String p_property) {
        return IntlObj.createMessage("un.asyexemption", p_property);
    }

    /**
     * Translated once, when the class is initialised, with the same keys and order as the
     * VALUE_TYPE human names. The relief key keeps its {0} placeholder.
     */
    public static final String[] LNG_CONSTANT =
    { C_CFGExemption.lng("Invoice value"), C_CFGExemption.lng("CIF value"), C_CFGExemption.lng("Tax relief on {0}") };

    /**
     * This enum manage the type of choice allowed as VALUE
     */
    public static enum VALUE_TYPE {
        /**
         * When the choice is based on Invoice value
         */
        INVOICE_VALUE("INV", "Invoice value"),
        /**
         * When the choice is based on CIF value
         */
        CIF_VALUE("CIF", "CIF value"),
        /**
         * When the choice is based on tax relief
         */
        RELIEF("REL", "Tax relief on {0}");

        /** Value type code */
        private String type;
        /** Untranslated human name */
        private String humanName;

        /***
         * Default constructor
         *
         * @param p_type
         *            the type of choice
         * @param p_humanName
         *            the untranslated human name
         */
        private VALUE_TYPE(final String p_type, final String p_humanName) {
            this.type = p_type;
            this.humanName = p_humanName;
        }

        /**
         * Method get type
         *
         * @return string
         */
        public String getType() {
            return this.type;
        }

        /**
         * Method get human name
         *
         * @return string
         */
        public String getHumanName() {
            // Translates on every call, unlike LNG_CONSTANT.
            return C_CFGExemption.lng(this.humanName);
        }

        /**
         * This method return the type of value
         * @param p_val
         * the type code
         * @return {@link VALUE_TYPE}
         * the value type matching the type code, or null
         */
        public static VALUE_TYPE getValueType(final String p_val) {
            // Matching is on the exact, case-sensitive code. A null, empty or unknown p_val
            // returns null rather than throwing, because the constant's code is the receiver of
            // equals.
            if (INVOICE_VALUE.getType().equals(p_val)) {
                return INVOICE_VALUE;
            } else if (CIF_VALUE.getType().equals(p_val)) {
                return CIF_VALUE;
            } else if (RELIEF.getType().equals(p_val)) {
                return RELIEF;
            } else {
                return null;
            }
        }
    }

}
