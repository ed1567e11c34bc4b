// Stand-in for ASYCUDA World's so.kernel.core.xml.Document2XMLSpec: how a document is written to XML and read back.
package so.kernel.core.xml;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KSubDocument;
import so.kernel.core.SubDataSet;

public class Document2XMLSpec {

	private static final char STRING = 'S', INT = 'I', DOUBLE = 'D', DATE = 'T';

	private Element root;

	/** A set (ds) under the current data, a field (de) of it, or a field of a set under it. */
	public static final class Path {

		private final String set;

		private final String field;

		private Path(String set, String field) {
			this.set = set;
			this.field = field;
		}

		public Path de(String name) {
			return new Path(set, name);
		}

		private DataSet setIn(DataSet data) {
			return set == null ? data : data.ds(set);
		}
	}

	public static final class Element {

		private final String name;

		private final Path path;

		private final List<Element> children = new ArrayList<Element>();

		private char type = STRING;

		private boolean convertNull = true;

		private boolean emptyTagSupport = true;

		private String attribute;

		private Path attributePath;

		private Element(String name, Path path) {
			this.name = name;
			this.path = path;
		}

		public void setConvertNull(boolean convertNull) {
			this.convertNull = convertNull;
		}

		public void setEmptyTagSupport(boolean emptyTagSupport) {
			this.emptyTagSupport = emptyTagSupport;
		}

		private boolean isValue() {
			return path != null && path.field != null;
		}
	}

	public static Path ds(String name) {
		return new Path(name, null);
	}

	public static Path de(String name) {
		return new Path(null, name);
	}

	public Element createRoot(String name) {
		root = new Element(name, null);
		return root;
	}

	public Element createElement(Element parent, String name, Path path) {
		Element element = new Element(name, path);
		parent.children.add(element);
		return element;
	}

	public void setString(Element element) {
		element.type = STRING;
	}

	public void setInt(Element element) {
		element.type = INT;
	}

	public void setDouble(Element element) {
		element.type = DOUBLE;
	}

	public void setDate(Element element, int style) {
		element.type = DATE;
	}

	public void setAttributeInt(Element element, String attribute, Path path) {
		element.attribute = attribute;
		element.attributePath = path;
	}

	/** Host: the document as XML text. */
	public String toXML(Document document) {
		StringBuilder xml = new StringBuilder();
		write(root, document, xml);
		return xml.toString();
	}

	/** Host: reads XML text into the document, each value through tryToSetContent. */
	public void fromXML(String xml, Document document) throws Exception {
		read(root, DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement(), document);
	}

	private void write(Element element, DataSet data, StringBuilder xml) {
		if (element.isValue()) {
			DataField field = element.path.setIn(data).de(element.path.field);
			Object content = field.getContent();
			String text = content instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) content)
					: field.getContentString();
			tag(element, "", escape(text), xml);
			return;
		}
		DataSet set = element.path == null ? data : element.path.setIn(data);
		if (set instanceof SubDataSet) {
			SubDataSet list = (SubDataSet) set;
			for (int i = 0; i < list.countAll(); i++) {
				if (!list.getAllAt(i).isEmpty()) {
					writeGroup(element, list.getAllAt(i), xml);
				}
			}
		} else {
			writeGroup(element, set, xml);
		}
	}

	private void writeGroup(Element element, DataSet data, StringBuilder xml) {
		StringBuilder inner = new StringBuilder();
		for (Element child : element.children) {
			write(child, data, inner);
		}
		String attribute = "";
		if (element.attribute != null) {
			String value = element.attributePath.setIn(data).de(element.attributePath.field).getContentString();
			attribute = value.isEmpty() ? "" : " " + element.attribute + "=\"" + escape(value) + "\"";
		}
		tag(element, attribute, inner.length() == 0 ? "" : "\n" + inner, xml);
	}

	/** Writes the element, or leaves it out when it has no value and it neither converts null nor supports empty tags. */
	private static void tag(Element element, String attribute, String content, StringBuilder xml) {
		if (content.isEmpty() && !element.convertNull && !element.emptyTagSupport) {
			return;
		}
		xml.append('<').append(element.name).append(attribute).append('>').append(content)
				.append("</").append(element.name).append(">\n");
	}

	private void read(Element element, Node node, DataSet data) throws ParseException {
		if (element.attribute != null && node.getAttributes().getNamedItem(element.attribute) != null) {
			set(element.attributePath, INT, node.getAttributes().getNamedItem(element.attribute).getNodeValue(), data);
		}
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			for (Element spec : element.children) {
				if (spec.name.equals(child.getNodeName())) {
					readChild(spec, child, data);
				}
			}
		}
	}

	private void readChild(Element element, Node node, DataSet data) throws ParseException {
		if (element.isValue()) {
			set(element.path, element.type, node.getTextContent(), data);
			return;
		}
		DataSet set = element.path == null ? data : element.path.setIn(data);
		if (set instanceof SubDataSet) {
			SubDataSet list = (SubDataSet) set;
			KSubDocument document = list.createDocument();
			list.addDocument(document);
			set = document;
		}
		read(element, node, set);
	}

	private static void set(Path path, char type, String text, DataSet data) throws ParseException {
		Object value = text.trim();
		if (text.trim().isEmpty()) {
			value = null;
		} else if (type == INT) {
			value = Integer.valueOf(text.trim());
		} else if (type == DOUBLE) {
			value = Double.valueOf(text.trim());
		} else if (type == DATE) {
			value = new SimpleDateFormat("yyyy-MM-dd").parse(text.trim());
		}
		path.setIn(data).de(path.field).tryToSetContent(value);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
