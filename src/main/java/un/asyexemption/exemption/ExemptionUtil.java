/*
 * Builds finder criteria for an exemption from its code and a reference made of a registration
 * year and number separated by whitespace, such as "1234 56".
 */
package un.asyexemption.exemption;

import java.util.regex.Pattern;

import so.kernel.core.DataSet;

public class ExemptionUtil {

	/**
	 * Four digits, one whitespace character, then one or more digits.
	 */
	public static final Pattern SYNTAX = Pattern.compile("[0-9]{4}\\s[0-9]+");

	public static final Pattern WHITESPACE = Pattern.compile("\\s");

	public static DataSet getExemptionCriteria(String exemptionCode, String ref) {
		try {
			// Splits on single whitespace characters, so "1234  56" yields three parts and returns
			// null; a non-numeric part throws, is caught and also returns null.
			String[] parts = WHITESPACE.split(ref);
			if (parts.length != 2) {
				return null;
			}
			DataSet criteria = new DataSet();
			criteria.seg("EXO").add("COD").tryToSetContent(exemptionCode);
			criteria.seg("REG").add("YER").tryToSetContent(Integer.parseInt(parts[0]));
			criteria.ds("REG").add("NBR").tryToSetContent(Integer.parseInt(parts[1]));
			return criteria;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
