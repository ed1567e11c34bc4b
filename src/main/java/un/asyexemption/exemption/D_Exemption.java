/*
 * Defines the exemption document: its tree of segments and fields, its finder, the historized
 * reference tables it reads, and the client rules attached for the started operation.
 * define_DataModel builds the paths, such as EXO/COD or ITM, that the rules, the finder and the
 * helper methods later address. define_ClientBusinessRule reads the started operation's name and,
 * unless it is View, Unlock, Lock or Cancel, wires lookups, mandatory checks and two
 * document-level verifications. getConfiguration finds the ASYEXEMPTION_CFG row for the current
 * exemption code at the WDE date and caches it through a weak reference; isActive tests option
 * bits on that row.
 */
package un.asyexemption.exemption;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import so.i18n.IntlObj;
import so.kernel.Global;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.kernel.core.SubDataSet;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_NumberedSubDocumentManager;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_Exemption extends KDocument {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached configuration row, held weakly and kept out of serialization; getConfiguration
	 * reloads it whenever it is null or has been cleared.
	 */
	private transient WeakReference<ArefHTRow> configuration;

	public D_Exemption() {
		super("Exemption"); // NON-NLS
	}

	/**
	 * Builds the field tree; the segment and field codes given here are the exact paths that
	 * rules, finder fields and helpers look up later, so renaming one breaks those lookups.
	 */
	public void define_DataModel() {
		key("INSTANCE_ID");
		add("WDE");
		add("QUE");
		DataSet REG = seg("REG"); // NON-NLS
		REG.add("YER"); // NON-NLS

		REG.add("NBR"); // NON-NLS
		REG.add("DAT").setDateType(); // NON-NLS

		seg("ASS").add("DAT").setDateType(); // NON-NLS
		ds("ASS").add("INF"); // NON-NLS
		seg("APR").add("DAT").setDateType(); // NON-NLS
		ds("APR").add("INF"); // NON-NLS
		DataSet EXO = seg("EXO"); // NON-NLS
		EXO.add("COD"); // NON-NLS
		EXO.add("NAM"); // NON-NLS
		DataSet CP3 = seg("CP3");
		CP3.add("COD");
		CP3.add("NAM");
		// DAT is nested under EXO, giving the paths EXO/DAT/BEG and EXO/DAT/END used by the Assess
		// rule and by the finder's expiry-date field.
		DataSet DAT = EXO.seg("DAT"); // NON-NLS
		DAT.add("BEG").setDateType(); // NON-NLS
		DAT.add("END").setDateType(); // NON-NLS
		DataSet DEC = seg("DEC"); // NON-NLS
		DEC.add("COD"); // NON-NLS
		DEC.add("NAM"); // NON-NLS
		DEC.add("INF"); // NON-NLS
		DataSet CON = seg("CON"); // NON-NLS
		CON.add("COD"); // NON-NLS
		CON.add("NAM"); // NON-NLS
		CON.add("INF"); // NON-NLS
		// ITM holds the exemption items as numbered sub-documents built by DS_ExemptionItem; the
		// duplicate-commodity and write-off rules iterate over it.
		numberedItm("ITM", new DS_ExemptionItem()); // NON-NLS
		add("ATD");

		DataSet TMP = seg("TMP"); // NON-NLS
		DataSet USR = TMP.seg("USR"); // NON-NLS
		USR.add("COD"); // NON-NLS

		AWClientTranslator.setLocale(this);

		// Human-readable names are only assigned on the client side.
		if (Global.isClient())
			define_DataInformation();

		numberedItm("QUERY", new DS_Query());
		seg("QUER").add("LVL"); // NON-NLS

		seg("ASR").add("LVL0"); // NON-NLS
		ds("ASR").add("LVL1"); // NON-NLS

		// Passport
		seg("EMP").add("STP"); // NON-NLS
		ds("EMP").add("JOB"); // NON-NLS

		seg("PASS").add("NBR"); // NON-NLS
		ds("PASS").add("EXP"); // NON-NLS
		ds("PASS").add("ISSUE"); // NON-NLS
		ds("PASS").add("CTY"); // NON-NLS
		ds("PASS").add("NAM"); // NON-NLS
		ds("PASS").add("DOB"); // NON-NLS
		ds("PASS").add("VOY"); // NON-NLS
		ds("PASS").add("ARR"); // NON-NLS
	}

	public void define_FinderModel() {
		define_Finder(F_Exemption.finder);
	}

	/**
	 * Returns without adding any rule, not even the init rule, when no operation has been started.
	 */
	public void define_ClientBusinessRule() {
		AbstractOperation op = super.getStartedOperation();
		if (op == null)
			return;

		String opName = op.getName();

		// The init rule is registered for every started operation, before the operation-name
		// filter below.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		// V e r i f y C o n f i g u r a t i o n C o d e
		if (!"View".equals(opName) && !"Unlock".equals(opName) && !"Lock".equals(opName) && !"Cancel".equals(opName)) { // NON-NLS
																														// NON-NLS
																														// NON-NLS
																														// NON-NLS

			R_VerifyConfigurationFields verifyFields = new R_VerifyConfigurationFields(this);

			// The same verifier runs at document init and again whenever the exemption code
			// changes.
			addRule(verifyFields, KernelEventConstants.DOCUMENT_INIT, 101);
			ds("EXO").de("COD").addRule(verifyFields, KernelEventConstants.DATA_CHANGED);

			// / I t e m
			KR_NumberedSubDocumentManager rule = new KR_NumberedSubDocumentManager((KNumberedSubDataSet) ds("ITM"), C_Exemption.ADD_ITEM,
					C_Exemption.DEL_ITEM);
			// One manager instance serves both the add-item and delete-item commands on ITM.
			addRule(rule, C_Exemption.ADD_ITEM);
			addRule(rule, C_Exemption.DEL_ITEM);

			// Company
			ds("CON").de("COD").setAttachedFinder("Cmp1", "code1", lng("Company"));
			ds("CON").de("COD").addRule(new R_GetCompany(), KernelEventConstants.DATA_CHANGED);

			// Declarant
			ds("DEC").de("COD").setAttachedFinder("Dec", "code", lng("Declarant"));
			ds("DEC").de("COD").addRule(new R_GetDeclarant(), KernelEventConstants.DATA_CHANGED);

			// A single empty field is shared by all the set-date rules below.
			DataField empty = new DataField();

			// Each of the nine tables declared in define_CrossImplHTModel gets a set-date rule
			// that runs when WDE is verified.
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CTY_TAB", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CP3_TAB", empty), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_UOM_TAB", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_TAX_TAB", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS

			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_ATD_TAB", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "ASYEXEMPTION_CFG", empty), KernelEventConstants.DATA_VERIFY); // USE
																												// NON-NLS

			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "EXO_CP3_TAB", empty), KernelEventConstants.DATA_VERIFY);
			de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "EXO_ATD_TAB", empty), KernelEventConstants.DATA_VERIFY);

			// When the exemption code changes, the connector reads ASYEXEMPTION_CFG by EXP_COD and
			// fills EXO/NAM from EXP_NAM; the code is also mandatory at verification.
			ds("EXO").de("COD").addRule(new KR_HTConnector(this, "ASYEXEMPTION_CFG", 0, "EXP_COD", ds("EXO").de("NAM"), "EXP_NAM"), KernelEventConstants.DATA_CHANGED); // NON-NLS
			ds("EXO").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

			ds("CP3").de("COD").addRule(new KR_HTConnector(this, "UN_CP3_TAB", 0, "CP3_COD", ds("CP3").de("NAM"), "CP3_DSC"), KernelEventConstants.DATA_CHANGED);

			// Assess makes the assessment information and the exemption begin date mandatory;
			// Decide below makes the approval information mandatory.
			if ("Assess".equals(opName)) {
				ds("ASS").de("INF").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
				ds("EXO").ds("DAT").de("BEG").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
			}

			if ("Decide".equals(opName)) {
				ds("APR").de("INF").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
			}

			// A change of passport country fills PASS/NAM from the country table's CTY_DSC column.
			ds("PASS").de("CTY").addRule(new KR_HTConnector(this, "UN_CTY_TAB", 0, "CTY_COD", ds("PASS").de("NAM"), "CTY_DSC"), KernelEventConstants.DATA_CHANGED); // NON-NLS

			addRule(new Rule() {
				// Collects each item's trimmed normal/HSC/COD into a set and stops at the first
				// repeat; blank codes are added but never reported. Example: codes 0101, 0202,
				// 0101 give an error naming 0101, attached to EXO/COD.
				public void apply(KernelEvent event) {
					Set<String> commodities = new HashSet<String>();
					KNumberedSubDataSet itemSet = (KNumberedSubDataSet) D_Exemption.this.ds("ITM");
					String duplicated = "";
					Enumeration<DataSet> elements = itemSet.getAllElements();
					while (elements.hasMoreElements()) {
						DataSet itm = elements.nextElement();
						DataSet normal = itm.ds("normal");
						String code = normal.ds("HSC").de("COD").getString("").trim();
						if (!code.equals("") && commodities.contains(code)) {
							duplicated = code;
							break;
						}
						commodities.add(code);
					}
					if (!duplicated.equals("")) {
						MessageDestination md = getList(new MessageDestination[] { D_Exemption.this.ds("EXO").de("COD") });
						setError(md, MessageFormat.format(lng("Commodity Code \"{0}\" has been duplicated"), duplicated), md, event);
					}
				}
			}, KernelEventConstants.DOCUMENT_VERIFY);

			// prevent modifying of the exemption when there are transaction items on
			// any item
			addRule(new Rule() {
				// Runs only for Modify; if any item has at least one TRA sub-document, the whole
				// document counts as written off and an error naming the operation is set on
				// EXO/COD and CP3/COD.
				public void apply(KernelEvent event) {
					if (!D_Exemption.this.getStartedOperation().getName().equals("Modify")) {
						return;
					}
					KNumberedSubDataSet itemSet = (KNumberedSubDataSet) D_Exemption.this.ds("ITM");
					boolean isUsed = false;
					for (int i = 0; i < itemSet.countDocuments(); i++) {
						// getDocument takes a 1-based index, hence i + 1.
						KNumberedSubDocument itm = (KNumberedSubDocument) itemSet.getDocument(i + 1);
						KNumberedSubDataSet transSet = (KNumberedSubDataSet) itm.ds("normal").ds("TRA");
						if (transSet.countDocuments() > 0) {
							isUsed = true;
							break;
						}
					}
					if (isUsed) {
						String msg = lng("Exemption document is written-off, {0} is prohibited.");
						MessageDestination md = getList(new MessageDestination[] { D_Exemption.this.ds("EXO").de("COD"),
								D_Exemption.this.ds("CP3").de("COD") });
						setError(md, MessageFormat.format(msg, D_Exemption.this.getStartedOperation().getName()), md, event);
					}
				}
			}, KernelEventConstants.DOCUMENT_VERIFY);
		}
	}

	public void define_DataInformation() {
		setHumanName(lng("Exemption - General Segment"));
		ds("EXO").de("COD").setHumanName(lng("Exemption Code"));
	}

	/**
	 * Declares the nine historized tables with their event names; the set-date rules above cover
	 * the same tables.
	 */
	public void define_CrossImplHTModel() {
		defineHistorizedTable("UN_CTY_TAB", "CTY_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("UN_CP3_TAB", "CP3_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("UN_UOM_TAB", "UOM_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("UN_CUR_TAB", "CUR_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("UN_TAX_TAB", "TAX_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("ASYEXEMPTION_CFG", "CFG_TAB_EVENT"); // NON-NLS
		defineHistorizedTable("UN_ATD_TAB", "ATD_TAB_EVENT");
		defineHistorizedTable("EXO_CP3_TAB", "EXO_CP3_EVENT");
		defineHistorizedTable("EXO_ATD_TAB", "EXO_ATD_EVENT");
	}

	@Override
	public TransactionEvent applyMiddleEvent(int id, DataSet data) {
		if (data != null && data.de("LNG") == null && de("LNG") != null) {
			data.add("LNG").copyFrom(de("LNG"));
			data.add("LCT").copyFrom(de("LCT"));
		}
		return super.applyMiddleEvent(id, data);
	}

	public ArefHTRow getConfiguration() {
		return getConfiguration(false);
	}

	/**
	 * Clears the cache first so that a blank code or no matching row yields null rather than a
	 * stale row. Only the first row found is kept, and once an iterator is obtained it is closed
	 * in the finally block even if reading the row throws.
	 */
	public ArefHTRow getConfiguration(boolean forceReload) {
		if (forceReload || configuration == null || configuration.get() == null) {
			configuration = null;
			String exemptionCode = ds("EXO").de("COD").getString("").trim();
			if (!"".equals(exemptionCode)) {
				ArefHTCompatible verifier = VerifierDelegator.getVerifier(this);
				Date wde = (Date) de("WDE").getContent();

				Iterator<?> iterator = null;
				try {
					iterator = verifier.find("ASYEXEMPTION_CFG", wde,
							new String[] { "EXP_COD" },
							new String[] { exemptionCode });
					if (iterator != null && iterator.hasNext()) {
						configuration = new WeakReference<ArefHTRow>(VerifierDelegator.getRow(iterator.next()));
					}
				} finally {
					if (iterator != null) {
						verifier.closeIterator(iterator);
					}
				}
			}
		}
		return configuration != null ? configuration.get() : null;
	}

	/**
	 * Returns {@code true} if all bits of the specified exemption option are set
	 * in the configuration's option flags.
	 * 
	 * @param property the exemption option bit flag(s)
	 * @return {@code true} if the specified exemption option is set,
	 *         {@code false} otherwise or when there is no configuration.
	 */
	public boolean isActive(int property) {
		ArefHTRow configuration = getConfiguration();
		if (configuration != null) {
			int cfg = ((Number)configuration.get("TYP_OPT")).intValue();
			// Example: property 6 (binary 110) with TYP_OPT 7 (111) gives 6 == 6, true; with
			// TYP_OPT 4 (100) gives 4 != 6, false. A property of 0 is true whenever a
			// configuration exists.
			return (cfg & property) == property;
		}
		return false;
	}

	/**
	 * Returns the item with the given code and type, creating and adding it
	 * when none exists.
	 * 
	 * @param code the item code
	 * @return the item
	 */
	public DataSet getSpecialItem(String code, String type, SubDataSet sds) {
		// Linear scan over every element of sds, comparing trimmed stored values to code and type
		// as passed, so a padded argument never matches and leads to a new item.
		int total = sds.countAll();
		for (int i = 0; i < total; i++) {
			DataSet item = (DataSet) sds.getAllAt(i);
			String itemCode = item.ds("keys").de("COD").getString("").trim();
			String itemType = item.ds("keys").de("TYP").getString("").trim();
			if (itemCode.equals(code) && itemType.equals(type)) {
				return item;
			}
		}

		// A new item gets the code, the type and the currency from the Client.AW.CurrencyCode
		// property, and is added to sds before being returned.
		KSubDocument item = (KSubDocument) sds.createDocument();
		item.ds("keys").de("COD").tryToSetContent(code);
		item.ds("keys").de("TYP").tryToSetContent(type);

		item.ds("normal").de("CUR").tryToSetContent(GlobalConfigUtilities.getProperty("Client.AW.CurrencyCode"));
		sds.addDocument(item);
		return item;
	}

	/**
	 * Resolves a message key against the un.asyexemption bundle.
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyexemption", property);
	}
}
