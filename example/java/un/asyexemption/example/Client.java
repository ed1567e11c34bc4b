/*
 * Runs a document from the command line in a fixed order: create picks the document by name, start
 * opens the operation, and only then is a stored XML file loaded into it. The init event fires
 * before any step is applied. Each later argument goes to step, which either edits the document or
 * prints it. Once all steps have run, main either saves or verifies, then reads the resulting
 * fields and errors.
 */
package un.asyexemption.example;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.SubDataSet;

import un.asyexemption.assessors.D_Assessors;
import un.asyexemption.exemption.D_Exemption;
import un.asyexemption.exemption.X_Exemption;
import un.asyexemption.hte.UNATDEXP.D_UNATDEXP;
import un.asyexemption.hte.UNCP3EXP.D_UNCP3EXP;
import un.asyexemption.hte.configuration.D_CFGExemption;
import un.asyexemption.sections.D_Sections;
import un.asyref.core.D_AWHTE;
import un.kernel.core.KDocument;

/**
 * Plays the ASYCUDA World client: builds a document, starts an operation on
 * it, lets a user work in its form, then verifies it (an editor saves) and
 * prints every field, the enabled ones marked '*', and every error.
 * 
 * Usage: Client DOCUMENT OPERATION [STORED.xml] [STEP ...], a STEP being
 * PATH=VALUE, ITM+, ITM.n-, PATH+ (a new line), PATH@COL=VAL,COL=VAL (a pick
 * in the field's finder), export or finder.
 */
public final class Client {

	private Client() {
	}

	public static void main(String[] args) throws Exception {
		KDocument doc = create(args[0]);
		doc.start(args[1]);
		// Index of the first step argument: 2 by default, 3 when a stored file is given. For
		// example, "Client Exemption X a.xml VAL+" runs only VAL+.
		int steps = 2;
		// Only a third argument ending in ".xml" is read as a stored document; any other third
		// argument is treated as the first step.
		if (args.length > 2 && args[2].endsWith(".xml")) {
			String stored = new String(Files.readAllBytes(Paths.get(args[2])), StandardCharsets.UTF_8);
			X_Exemption.getDocumentToXMLSpec(false).fromXML(stored, doc);
			steps = 3;
		}
		// Fired after start and any XML load, and before the first step.
		doc.applyEvent(new KernelEvent(KernelEventConstants.DOCUMENT_INIT));
		for (String step : Arrays.asList(args).subList(steps, args.length)) {
			step(doc, step);
		}
		String saved = "";
		// A D_AWHTE document is saved and the outcome is reported last; any other document is only
		// verified, so saved stays empty and the line at the end is skipped.
		if (doc instanceof D_AWHTE) {
			saved = ((D_AWHTE) doc).save() ? "row saved" : "row not saved";
		} else {
			doc.verify();
		}
		for (Map.Entry<String, DataField> field : doc.fields().entrySet()) {
			// Disabled fields get two spaces instead of "* " so the names line up.
			System.out.println((field.getValue().isEnabled() ? "* " : "  ") + field.getKey() + " = "
					+ field.getValue().getContentString());
		}
		for (String error : doc.errors()) {
			System.out.println("error: " + error);
		}
		if (!saved.isEmpty()) {
			System.out.println(saved);
		}
	}

	/**
	 * The names and documents arrays are parallel, so a name's index selects the matching
	 * document. All six documents are built on every call, and matching is exact and
	 * case-sensitive.
	 */
	private static KDocument create(String name) {
		KDocument[] documents = { new D_Exemption(), new D_Sections(), new D_Assessors(), new D_CFGExemption(),
				new D_UNCP3EXP(), new D_UNATDEXP() };
		String[] names = { "Exemption", "Sections", "Assessors", "EXEM_CFG", "UN_CP3_CFG_EXP", "UN_ATD_CFG_EXP" };
		int index = Arrays.asList(names).indexOf(name);
		if (index < 0) {
			throw new IllegalArgumentException("No document " + name + "; one of " + Arrays.toString(names));
		}
		return documents[index];
	}

	/**
	 * The order of the tests matters: "ITM+" also ends with "+", so it must be caught before the
	 * generic new-line branch, which would otherwise add a row to list ITM.
	 */
	private static void step(KDocument doc, String step) {
		if ("export".equals(step)) {
			System.out.print(X_Exemption.getDocumentToXMLSpec(true).toXML(doc));
		} else if ("finder".equals(step)) {
			System.out.println(doc.getFinder());
		} else if ("ITM+".equals(step)) {
			doc.applyEvent(new KernelEvent(1034));
		} else if (step.matches("ITM\\.[0-9]+-")) {
			// Drops the trailing "-", so "ITM.2-" looks up ITM.2 and passes it as the event's
			// data.
			doc.applyEvent(new KernelEvent(1035, doc.findData(step.substring(0, step.length() - 1))));
		} else if (step.endsWith("+")) {
			// "VAL+" looks up VAL, which must be a SubDataSet for the cast to succeed.
			SubDataSet list = (SubDataSet) doc.findData(step.substring(0, step.length() - 1));
			list.addDocument(list.createDocument());
		} else {
			// Splits at the first '=' or '@' only. For example,
			// "ITM.1.HSC@HSC_COD=0101,HSC_PR1=10" gives the path "ITM.1.HSC" and the text
			// "HSC_COD=0101,HSC_PR1=10".
			String[] parts = step.split("[=@]", 2);
			Data data = doc.findData(parts[0]);
			if (!(data instanceof DataField)) {
				System.out.println("no field " + parts[0]);
			} else if (!data.isEnabled()) {
				System.out.println(parts[0] + " is disabled: " + step + " refused");
			} else if (step.charAt(parts[0].length()) == '@') {
				DataSet row = new DataSet();
				// Each COL=VAL cell becomes a column of the row that is handed to the field's
				// finder, the same way a picked line would be.
				for (String cell : parts[1].split(",")) {
					String[] value = cell.split("=", 2);
					row.add(value[0]).tryToSetContent(value[1]);
				}
				((DataField) data).getAttachedFinder().pick(row);
			} else {
				((DataField) data).tryToSetContent(parts[1]);
			}
		}
	}
}
