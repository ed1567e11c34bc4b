/*
 * Gathers, as static constants on one class, the names the exemption documents share: element and
 * segment keys, table and table-event names, numeric load, item and service codes, status texts,
 * operation names with their index numbers, and the notification texts for assessors.
 * DS_ExemptionItem, DS_ItemTransaction and DS_Query import them statically and pass the keys to
 * seg(), add(), ds() and de(), so changing a key string renames that element in every document
 * built from it. Several numeric groups are built by chaining each constant to the one before, so
 * their order fixes their values.
 */
package un.asyexemption.exemption;

/**
 * A plain class rather than an interface, so the documents reach its constants through a static
 * import instead of by implementing it.
 */
public class C_Exemption {

////// ID /////////

	public static final String INSTANCE_ID  = "INSTANCE_ID";

	
////// HEADER /////	
	public final static String PRI = "LVL"; 
	public final static String	ADM = "ADM"; 
	public final static String	CFG = "CFG";
	public static final String	CP3 = "CP3";
	public static final String	EXO = "EXO";
	public static final String	DAT = "DAT";
	public static final String BEG = "BEG";
	public static final String END = "END";
	
	
	/**
	 * Keys are reused at several depths: DS_ExemptionItem puts COD and NAM inside both HSC and
	 * CTY, and QTY inside SUP and under REM, so a key names one element only together with the
	 * segment that holds it.
	 */
	public final static String DEC =  "DEC";
	public final static String 	CON =  "CON";
	public static final String COD =  "COD";
	public static final String NAM =  "NAM";
	public static final String HSC =  "HSC";
	public static final String CTY =  "CTY";
	public static final String WGT =  "WGT";
	public static final String INV =  "INV";	
	public static final String CIF =  "CIF";
	public static final String QTY =  "QTY";
	public static final String SUP =  "SUP";
	public final static String INF =  "INF";
	public static final String BAS =  "BAS";
	public static final String BOL =  "BOL";
	public static final String TYP =  "TYP";
	public static final String REF = "REF";
	public static final String FAC = "FAC"; 
	public static final String REG = "REG";
	public static final String ASS = "ASS";
	public static final String APR = "APR";
	public static final String SER = "SER";
	public static final String YER = "YER";
	public static final String NBR = "NBR";
	public static final String ITM = "ITM";
	/**
	 * SAD is the segment in DS_ItemTransaction that holds the CUO, REG and ITM parts and an HSC
	 * element.
	 */
	public static final String SAD = "SAD"; 
	
	public static final String CUO = "CUO";
	
	/**
	 * OPE is the segment in DS_ItemTransaction holding NAM, a date-typed DAT, WGT and QTY for each
	 * transaction.
	 */
	public static final String OPE = "OPE";

	/// REMAININGS
	
	public static final String UPD = "UPD";
	/**
	 * REM appears both as a segment of each transaction and under TMP in each item; TRA names the
	 * numbered list of DS_ItemTransaction inside each item.
	 */
	public static final String REM = "REM";
	public static final String TRA = "TRA";
	public static final String ACC = "ACC";
	public static final String NB1 = "NB1";
	public static final String NB2 = "NB2";

	
////////   UTILS   //////////

	
	public static final String IDE = "IDE";
	public static final String	WDE = "WDE";
	/**
	 * TMP is both the scratch segment of an item and an element inside that segment's VAL part,
	 * and VAL names the value list in both item and transaction documents.
	 */
	public static final String TMP = "TMP";
	public static final String VAL = "VAL";
	public static final String CUR = "CUR";
	public static final String AMT = "AMT";
	public static final String ATD = "ATD";
	public static final String USR = "USR";
	
	public static final String GDS = "GDS";
		
	public static final String HSC_COD = "HSC_COD";
	public static final String	HSC_PR1 = "HSC_PR1";
	public static final String HSC_PR2 = "HSC_PR2";	
	public static final String HSC_DSC  = "HSC_DSC";	
		
	public static final String SERVER_EVENT_RESULT = "SERVER_EVENT_RESULT";
	public static final String PDF = "PDF";

	////////// RELEASE & QUERY ////////////
	public static final String REL = "REL";
	public static final String QUERY = "QUERY";
	public static final String QUER = "QUER";
	public static final String CMT = "CMT";
	public static final String TIM =  "TIM";

	/////////// ASSESSMENT //////////////
	public static final String LVL = "LVL";
	public static final String LVL0 = "LVL0";
	public static final String LVL1 = "LVL1";
	public static final String ASR = "ASR";
	
	/////////// Instruction ///////////

	public final static String	EMP = "EMP"; 
	public final static String	STP = "STP";
	public final static String	JOB = "JOB"; 
	public final static String	PASS = "PASS"; 
	public final static String	EXP = "EXP"; 
	public final static String	ISSUE = "ISSUE"; 
	public final static String	DOB = "DOB";
	public final static String	VOY = "VOY"; 
	public static final String ARR = "ARR";
	
	//////////// ErrorMessage ///////////
	
	public static final String ERR = "ERR";
	
	//////////// Perdiemes ////////////
	 public static final String PER = "PER";
	 
	 //////////// Table Name ////////////
		
		// Main Tables
		
		public final static String UN_CTY_TAB = "UN_CTY_TAB";
		/**
		 * DS_ExemptionItem passes UN_CTY_TAB to KR_HTConnector, which fills the item's CTY NAM
		 * from the "CTY_DSC" column when CTY COD changes.
		 */
		public final static String UN_CP3_TAB = "UN_CP3_TAB";
		
		public final static String UN_UOM_TAB = "UN_UOM_TAB";
		public final static String UN_CUR_TAB = "UN_CUR_TAB";
		public final static String UN_TAX_TAB = "UN_TAX_TAB";
		
		public final static String UN_ATD_TAB = "UN_ATD_TAB";

				
		
		// EXO TABLES
		public final static String EXO_CFG_TAB = "ASYEXEMPTION_CFG";
		public final static String EXO_CP3_TAB = "EXO_CP3_TAB";
		public final static String EXO_ATD_TAB = "EXO_ATD_TAB";
		
		///////// Tab Event ///////////
		
		public static final String ATD_TAB_EVENT = "ATD_TAB_EVENT";
		public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
		public static final String CP3_TAB_EVENT = "CP3_TAB_EVENT";
		public static final String UOM_TAB_EVENT = "UOM_TAB_EVENT";
		public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";
		public static final String TAX_TAB_EVENT = "TAX_TAB_EVENT";
		public static final String CFG_TAB_EVENT = "CFG_TAB_EVENT";
		public final static String EXO_CP3_EVENT = "EXO_CP3_EVENT";
		public final static String EXO_ATD_EVENT = "EXO_ATD_EVENT";
		
		
		
		
		/**
		 * Load codes run without gaps from 0x401 to 0x409 (1025 to 1033); nothing in this class
		 * checks that a new code is free.
		 */
		public static final int CTY_LOAD = 0x401;
		public static final int CP3_LOAD = 0x402;
		public static final int UOM_LOAD = 0x403;
		public static final int CUR_LOAD = 0x404;
		public static final int TAX_LOAD = 0x405;
		public static final int CFG_LOAD = 0x406;
		public static final int ATD_LOAD = 0x407;
		public static final int EXO_CP3_LOAD = 0x408;
		public static final int EXO_ATD_LOAD = 0x409;
		
		/**
		 * Item codes continue at 0x40a to 0x40d (1034 to 1037), while ADD_Query and DEL_Query sit
		 * far above at 0x465 (1125) and 0x46f (1135).
		 */
		public static final int ADD_ITEM = 0x40a;
		public static final int DEL_ITEM = 0x40b;
		public static final int ME_ADD_ITEM = 0x40c;
		public static final int ME_DEL_ITEM = 0x40d;
		public static final int ADD_Query = 0x465;
		public static final int DEL_Query = 0x46f;

		
		/**
		 * Item value codes take 0x40e to 0x412 (1038 to 1042), item transaction codes 0x413 and
		 * 0x414 (1043, 1044), and the XML codes 0x415 and 0x416 (1045, 1046).
		 */
		public static final int ADD_ITEM_VALUE = 0x40e;
		public static final int DEL_ITEM_VALUE = 0x40f;
		public static final int UPD_ITEM_VALUE = 0x410;
		public static final int CANCEL_UPD_ITEM_VALUE = 0x411;
		public static final int LOAD_ITEM_VALUE = 0x412;

		public static final int ADD_ITEM_TRANSACTION = 0x413;
		public static final int DEL_ITEM_TRANSACTION = 0x414;

		
		public static final int XML_IMPORT = 0x415;
		public static final int XML_EXPORT = 0x416;
	
		  
		/**
		 * Service codes span 0x464 to 0x46e (1124 to 1134); 0x466 is not assigned in this class.
		 */
		public static final int SR_SET_SERIAL = 0x464; 
		public static final int SR_GET_USER_PROPERTIES = 0x465; 
		public static final int TR_EXPIRE_DOCUMENTS = 0x467; 
		public final static int SR_SET_ASSESS = 0x468;
		public final static int SR_SET_APPROVE = 0x469;
		public final static int SR_VERIFY_CONFIGURATION = 0x46a;
		public final static int SCL_PRINT_EXEMPTION = 0x46b;
		public final static int SR_PRINT_EXEMPTION = 0x46c;
		public final static int SR_SET_INSTANCEID = 0x46d;
		public final static int SR_NOTIFY_ASSESSORS = 0x46e;  
		
		/**
		 * These follow the service codes at 0x46f and 0x470 (1135, 1136); GET_SAD_KEYS below takes
		 * 0x471 (1137).
		 */
		public static final int CHK_ALLOWED_CMP = 0x46f;
		public static final int REC_DAT = 0x470;



		////////////////////document status //////////////



		public static final String ST_NULL = null;
		/**
		 * Status texts; ST_NULL just above is null itself, so a status can be matched against it
		 * only by reference or with a null-safe check, never by calling equals on ST_NULL.
		 */
		public static final String ST_REQUESTED = "Requested";
		public static final String ST_ASSESSED = "Assessed";
		public static final String ST_REJECTED = "Rejected";
		public static final String ST_DENIED = "Denied";
		public static final String ST_APPROVED = "Approved";
		public static final String ST_CLOSED = "Closed";
		public final static String ST_CANCELLED = "Cancelled";
		public final static String ST_EXPIRED = "Expired";
		public static final String ST_QUERIED = "Queried";
		/**
		 * The stored text is "Re-Queried" with a hyphen, and a status comparison must match it
		 * exactly.
		 */
		public static final String ST_REQUERIED = "Re-Queried";
		
		
		/////////////// Operations //////////////////


		//DC
		public static final String OP_VIEW = "View";
		public static final String OP_LOCK = "Lock";
		public static final String OP_UNLOCK = "Unlock";
		public static final String OP_FIND = "Find";


		//Civ
		public static final String OC_NEW = "New";
		/**
		 * OC_NEW holds the same text "New" as OC_NEW in C_Assessors, so the two compare equal as
		 * strings.
		 */
		public static final String OP_REQUEST = "Request";
		public static final String OP_MODIFY = "Modify";
		public static final String OC_ASSESS = "Assess";
		public static final String OP_VALIDATE = "Validate";
		public static final String OP_REJECT = "Reject";
		public static final String OC_DECIDE = "Decide";
		public static final String OP_APPROVE = "Approve";
		public static final String OP_DENY = "Deny";



		////////////// TR ////////////////////////
		
		public static final String OP_TRANSACTION ="System - Transaction";
		/**
		 * OP_TRANSACTION and OP_EXPIRE carry the "System - " prefix in their text, which any
		 * comparison against them must include.
		 */
		public static final String OP_BALANCE ="Balance";
		public static final String OP_CANCEL ="Cancel";
		public static final String OP_EXPIRE ="System - Expire";
		public static final String OP_PRINT ="Print";

	
		/**
		 * OC_RESUBMIT and OP_RESUBMIT share the text "Re-Submit", as do OC_REREVIEW and
		 * OP_REREVIEW, so the text alone does not tell an operation class from an operation.
		 */
		public static final String OC_RESUBMIT ="Re-Submit";

		public static final String OP_RESUBMIT ="Re-Submit";
		public static final String OP_REREVIEW ="Re-Review";
		public static final String OP_REQUERY = "Re-Query";
		public static final String OC_REREVIEW = "Re-Review";
		public static final String OP_QUERY = "Query";


		
		public static final String NO_SECTION = "NO_SECTION";
		
/////////////// Operationes Actions //////////////////
	
	// Operations index
	public final static int OI_REQUEST = 0x101;
	/**
	 * Chained from OI_REQUEST (0x101 = 257): OI_VIEW 258, OI_APPROVE 259, OI_DENY 260, OI_VALIDATE
	 * 261, OI_REJECT 262, OI_TRANSACTION 263, and so on up to OI_PRINT 268; adding a constant
	 * inside the chain renumbers every later one.
	 */
	public final static int OI_VIEW = OI_REQUEST + 1;
	
	public static final int OI_APPROVE= OI_VIEW +1;
	public final static int OI_DENY = OI_APPROVE + 1;
	
	public final static int OI_VALIDATE = OI_DENY + 1;
	public final static int OI_REJECT = OI_VALIDATE + 1;
	
	
	public final static int OI_TRANSACTION = OI_REJECT + 1;
	public final static int OI_BALANCE = OI_TRANSACTION + 1;
	public final static int OI_CANCEL = OI_BALANCE + 1;
	public final static int OI_EXPIRE = OI_CANCEL + 1;
	public final static int OI_MODIFY = OI_EXPIRE + 1;
	public final static int OI_PRINT = OI_MODIFY + 1;

	// Services index offset
	public static final int SR_OFFSET = 0x406;
	/**
	 * OI_FIND is a fixed 5 and stands outside the chain.
	 */
	public static final int OI_FIND = 5;
	
	/**
	 * The chain resumes from OI_PRINT: OI_QUERY 269, OI_RESUBMIT 270, OI_REQUERY 271, OI_REREVIEW
	 * 272.
	 */
	public static final int OI_QUERY = OI_PRINT + 1 ;
	public static final int OI_RESUBMIT = OI_QUERY + 1 ;
	
	
	public static final int OI_REQUERY = OI_RESUBMIT + 1 ;
	public static final int OI_REREVIEW = OI_REQUERY + 1 ;
	
	
	public static final int GET_SAD_KEYS = 0x471; 
	
	
	public static final String OP_FORCE_EXPIRE ="Force Expire";

	/**
	 * Set directly to 279 rather than chained, so 273 to 278 take no operation index in this
	 * class; OI_EXEND_DELAY follows at 280.
	 */
	public final static int  OI_FORCE_EXPIRE = 279;

	 /**
	  * OP_EXEND_DELAY and OC_EXTEND_DELAY both hold the text "Extend Delay".
	  */
	 public static final String OP_EXEND_DELAY = "Extend Delay";
	 public static final String OC_EXTEND_DELAY = "Extend Delay";
	
	 public final static int  OI_EXEND_DELAY = OI_FORCE_EXPIRE + 1;
	

	/**
	 * Each constant keeps a subject and a body that only the constructor sets, and the two getters
	 * read them back.
	 */
	public enum AssessorNotify {
		/**
		 * All three constants are built with the same pair of texts, so getSubject and getBody
		 * return the same values for each of them.
		 */
		FIRST_LEVELASSESSOR("TITLE", "BODY"), SECOND_LEVELASSESSOR("TITLE", "BODY"), RESPONSE_QUERY("TITLE", "BODY") ;
		
		private String subject;
		private String body;
		
		AssessorNotify(String subject, String body) {
			this.subject = subject;
			this.body = body;
		}
		
		public String getSubject() {
			return subject;
		}
		
		public String getBody() {
			return body;
		}
	}

	
}
