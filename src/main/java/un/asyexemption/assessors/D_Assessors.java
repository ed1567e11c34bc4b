/*
 * Defines the assessor record as a kernel document with an INSTANCE_ID key, seven header elements,
 * their translated display names, mandatory checks on SEC, COD and NAM, a finder attached to SEC,
 * and R_Init_Document as the init rule that stamps WDE and a starting status.
 * define_DataInformation is called at the end of define_DataModel, after the elements exist,
 * because it reaches them through de().
 */
package un.asyexemption.assessors;

import so.i18n.IntlObj;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

public final class D_Assessors extends KDocument implements C_Assessors {

	public D_Assessors() {
		super("Assessors");
	}

	@Override
	public void define_DataModel() {
		// Key
		key(INSTANCE_ID);

		// HEADER
		add(WDE);
		add(DEL);
		add(SEC);
		add(COD);
		add(NAM);
		add(STA);
		add(LVL);

		AWClientTranslator.setLocale(this);
		define_DataInformation();
	}

	public void define_DataInformation() {
		this.setHumanName("");
		// HEADER
		de(SEC).setHumanName(lng("Section code"));
		de(COD).setHumanName(lng("officer"));
		de(NAM).setHumanName(lng("Officer name"));
		de(STA).setHumanName(lng("Status"));
		de(LVL).setHumanName(lng("Second level Officer"));
		
	}

	@Override
	public void define_FinderModel() {
		define_Finder(F_Assessors.finder);
	}

	@Override
	public void define_ReferenceModel() {

	}

	@Override
	public void define_CrossImplHTModel() {

	}

	@Override
	public void define_ClientBusinessRule() {
		// HEADER
		de(SEC).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		de(NAM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

		// Finder rules
		define_AttachedFinderRule();
	}

	public void define_AttachedFinderRule() {
		de(SEC).setAttachedFinder("Section", "code", lng("Section"));
	}

	//////////////// UTILS ////////////

	private static String lng(String property) {
		// Resolves the text at once from the "un.asyexemption" bundle and returns a String.
		return IntlObj.createMessage("un.asyexemption", property);
	}

}
