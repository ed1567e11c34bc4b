/*
 * Builds two XML mapping specs for exemption documents, one for import and one for export, once at
 * class load from the same createSpec method. Both map the AWExemption root, with its id
 * attribute, to segments and elements of the document by their codes. The export spec adds
 * read-only detail such as registration, names, validity dates and tariff description, and omits
 * nothing the import spec has. The item_value branch is built with null conversion and empty tags
 * turned off.
 */
package un.asyexemption.exemption;

import static so.kernel.core.xml.Document2XMLSpec.de;
import static so.kernel.core.xml.Document2XMLSpec.ds;

import so.kernel.core.xml.Document2XMLSpec;
import so.kernel.core.xml.Document2XMLSpec.Element;

/**
 * A class used to export data from an EXEMPTION document and to import it into
 * an EXEMPTION document.
 */
public class X_Exemption {

	/**
	 * The Exemption specification to import Exemption's XML file.
	 */
	private static Document2XMLSpec import_spec = createSpec(false),

	/**
	 * The Exemption specification to export data to Exemption's XML file.
	 */
	export_spec = createSpec(true);

	/**
	 * Returns the Document2XMLSpec to import or export data.
	 */
	public static Document2XMLSpec getDocumentToXMLSpec(boolean export) {
		// Both specs are built in the static initializers, so every call returns one of the same
		// two shared instances.
		return export ? export_spec : import_spec;
	}

	/**
	 * Builds the Document2XMLSpec.
	 */
	private static Document2XMLSpec createSpec(boolean export) {
		Document2XMLSpec sp = new Document2XMLSpec();
		Element root = sp.createRoot("AWExemption");
		// The instance id is written as an attribute of the root rather than as a child element.
		sp.setAttributeInt(root, "id", de("INSTANCE_ID"));
		// Registration year, number and date are written on export only, so an import never fills
		// the REG segment.
		if (export) {
			Element regSegment = sp.createElement(root, "registration", ds("REG"));
			sp.setInt(sp.createElement(regSegment, "year", de("YER")));
			sp.setInt(sp.createElement(regSegment, "number", de("NBR")));
			sp.setDate(sp.createElement(regSegment, "date", de("DAT")), 3);
		}
		
		// Only the exemption code is read on import; the name and the EXO.DAT start and end dates
		// are export-only.
		Element exemption = sp.createElement(root, "identification", ds("EXO"));
		sp.setString(sp.createElement(exemption, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(exemption, "name", de("NAM")));
			// Nested paths are built by chaining, so ds("DAT").de("BEG") maps start_date to
			// EXO.DAT.BEG inside the identification segment.
			sp.setDate(sp.createElement(exemption, "start_date", ds("DAT").de("BEG")), 3);
			sp.setDate(sp.createElement(exemption, "end_date", ds("DAT").de("END")), 3);
		}
		
		Element cp3Segment = sp.createElement(root, "special_treatment", ds("CP3"));
		sp.setString(sp.createElement(cp3Segment, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(cp3Segment, "name", de("NAM")));
		}
		
		Element declarant = sp.createElement(root, "declarant", ds("DEC"));
		sp.setString(sp.createElement(declarant, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(declarant, "name", de("NAM")));
		}
		// Declarant and company information are mapped in both directions, unlike their names,
		// which are exported only.
		sp.setString(sp.createElement(declarant, "information", de("INF")));
		
		Element company = sp.createElement(root, "company", ds("CON"));
		sp.setString(sp.createElement(company, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(company, "name", de("NAM")));
		}
		sp.setString(sp.createElement(company, "information", de("INF")));
		
		// The item element is bound to the ITM segment, and the tariff, country, quantities and
		// value children are resolved inside each item.
		Element item = sp.createElement(root, "item", ds("ITM"));
		sp.setInt(sp.createElement(item, "rank", de("RNK")));
		Element hsItem = sp.createElement(item, "tariff", ds("HSC"));
		sp.setString(sp.createElement(hsItem, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(hsItem, "description", de("NAM")));
		}
		sp.setString(sp.createElement(hsItem, "commercial_description", de("GDS")));
		Element hsCty = sp.createElement(item, "country_origin", ds("CTY"));
		sp.setString(sp.createElement(hsCty, "code", de("COD")));
		if (export) {
			sp.setString(sp.createElement(hsCty, "name", de("NAM")));
		}
		// Passing null creates a grouping tag with no segment of its own, so weight and
		// supplementary_unit map to fields of the item itself.
		Element quantities = sp.createElement(item, "quantities", null);
		sp.setDouble(sp.createElement(quantities, "weight", de("WGT")));
		Element sup = sp.createElement(quantities, "supplementary_unit", ds("SUP"));
		sp.setString(sp.createElement(sup, "code", de("COD")));
		sp.setDouble(sp.createElement(sup, "amount", de("QTY")));
		// Only the item_value element and its four children go through trim, so only they drop
		// null conversion and empty-tag support.
		Element itemValue = trim(sp.createElement(item, "item_value", ds("VAL")));
		sp.setString(trim(sp.createElement(itemValue, "type", de("TYP"))));
		sp.setString(trim(sp.createElement(itemValue, "code", de("COD"))));
		sp.setString(trim(sp.createElement(itemValue, "currency", de("CUR"))));
		sp.setDouble(trim(sp.createElement(itemValue, "amount", de("AMT"))));
	
		return sp;
		
	}
		
	/* Disables null conversion and empty tag support for the element. */
	private static Element trim(Element e) {
		e.setConvertNull(false);
		e.setEmptyTagSupport(false);
		return e;
	}
	
}
