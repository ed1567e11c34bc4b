/*
 * Constants shared by the assessor classes, which implement this interface to use them
 * unqualified: status and operation names as display strings, numeric action and operation codes,
 * and the element keys that D_Assessors adds to its data model.
 */
package un.asyexemption.assessors;

public interface C_Assessors {

	///////////////// STATUS ////////////////////
	public static final String ST_DELETED = "Deleted";
	public static final String ST_SUSPENDED = "Suspended";
	public final static String ST_ACTIVE = "Active";
	

	/////////////// Operation Class //////////////////
	public static final String OC_NEW = "New";
	public static final String OC_DIRECT_DELETE = "Direct Delete";
	public static final String OC_UPDATE = "Update";

	
	/////////////// OPERATIONS //////////////////

	public final static String OP_DESIGN = "Design";
	public final static String OP_VIEW = "View";
	public final static String OP_CREATE = "Create";
	public final static String OP_ACTIVATE = "Activate";
	public final static String OP_SUSPEND = "Suspend";
	public static final String OP_DIRECT_DELETE = "Direct Delete";
	public static final String OP_UPDATE = "Update";
	public static final String OP_LOCK = "Lock";
	public static final String OP_UNLOCK = "Unlock";
	
	public final static String OA_VALIDATE = "Validate";
	public final static String OA_ACTIVATE = "Activate";
	public final static String OA_SUSPEND = "Suspend";
	

	// Actions
	
	public final static int DO_PRINTALT = 1024 + 10;
	/**
	 * Each action code is an offset from 1024: DO_PRINTALT is 1034, CREATE_DONE 1039, CHK_SEC 1047
	 * and CHK_USERNAME 1049.
	 */
	public static final int CREATE_DONE = 1024 + 15; 
	public static final int CHK_SEC = 1024 + 23;
	public static final int CHK_USERNAME =  1024 + 25;

	// Operations index
	public final static int OI_CREATE = 0x101;
	/**
	 * Chained from OI_CREATE (0x101 = 257): OI_UPDATE 258, OI_ACTIVATE 259, OI_SUSPEND 260,
	 * OI_DIRECT_DELETE 261, so inserting a constant inside the chain renumbers every later one.
	 */
	public final static int OI_UPDATE = OI_CREATE + 1;
	public static final int OI_ACTIVATE = OI_UPDATE + 1;
	public final static int OI_SUSPEND = OI_ACTIVATE + 1;
	public final static int OI_DIRECT_DELETE = OI_SUSPEND + 1;

	// Services index offset
	public static final int SR_OFFSET = 0x401;

public static final int CHK_KEYS = 2075;
	
	/////////////// ID ///////////////////////////////////

	public static final String INSTANCE_ID = "INSTANCE_ID";
	public static final String COD = "COD";
	
	/////////////// HEADER /////////////////////////

	public static final String NAM = "NAM";
	public static final String SEC = "SEC";
	public static final String STA = "STA";
	public final static String WDE = "WDE";
	public final static String DEL = "DEL";
	public final static String LVL = "LVL";
	public final static String NO_ASSESSOR  = "NO_ASSESSOR";
	
	
	/**
	 * The levels are the texts "0" and "1", not numbers, so they must be compared as strings.
	 */
	public static final String LEVEL_ONE = "0";
	public static final String LEVEL_TWO = "1";

}
