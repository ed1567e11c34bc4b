/*
 * Shared names for the Sections document. They cover status, operation-class and operation labels,
 * numeric ids, field and segment names, and the historized exemption table with its load event.
 * D_Sections, F_Sections and R_Init_Document implement this interface, so they use these names
 * unqualified.
 */
package un.asyexemption.sections;

public interface C_Sections {
    String ST_VALIDATED = "Validated";

    String ST_DELETED = "Deleted";

    String OC_NEW = "New";

    String OC_DIRECT_DELETE = "Direct Delete";

    String OC_UPDATE = "Update";

    String OP_DESIGN = "Design";

    String OP_VIEW = "View";

    String OP_CREATE = "Create";

    String OP_DIRECT_DELETE = "Direct Delete";

    String OP_UPDATE = "Update";

    String OP_LOCK = "Lock";

    String OP_UNLOCK = "Unlock";

    String OA_VALIDATE = "Validate";

    int CHK_KEYS = 1048; 

    int OI_CREATE = 0x101;

    int OI_UPDATE = 260; 

    int OI_DIRECT_DELETE = 0x106;

    int SR_OFFSET = 1025;

    String INSTANCE_ID = "INSTANCE_ID";

    String COD = "COD";

    String EXO = "EXO";

    String NAM = "NAM";

    String WDE = "WDE";

    String DEL = "DEL";

    String LNG = "LNG";

    String CFG_TAB_EVENT = "CFG_TAB_EVENT";

    int CFG_LOAD = 1030;

    String EXO_CFG_TAB = "ASYEXEMPTION_CFG";
}
