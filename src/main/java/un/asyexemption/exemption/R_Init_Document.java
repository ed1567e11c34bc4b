/*
 * Prepares an exemption document when an operation starts, and does nothing if no operation has
 * started. It fills WDE from REG.DAT, or from the server date when REG.DAT is empty, and stores it
 * as the original content. It then disables the whole document and re-enables only the paths
 * allowed for the started operation's name. For Assess and Decide under a CP3 configuration, it
 * either fixes the CP3 code from the configuration or opens CP3 for editing.
 */
package un.asyexemption.exemption;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.AbstractOperation;
import so.kernel.core.Data;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyexemption.hte.configuration.C_CFGExemption;
import un.kernel.core.ArefHTRow;

public class R_Init_Document extends Rule {

	@Override
	public void apply(KernelEvent e) {
		D_Exemption doc = (D_Exemption) e.getSource();

		final AbstractOperation op = doc.getStartedOperation();
		if (op == null)
			return;

		final String opName = op.getName();
		
		// Move REG.DAT to WDE, defaulting to the server date
		Date wde = (Date) doc.ds("REG").de("DAT").getContent();
		if (wde == null) {
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			ServerDate serverDate = new ServerDate();
			// initServerDate uses the local clock when there is no transaction or the server reply
			// has no DAT, so serverDate always ends up holding a time.
			serverDate.initServerDate(doc, new KernelEvent(C_Exemption.REC_DAT));
			try {
				// Formatting to dd/MM/yyyy and parsing back drops the time of day, so a reading at
				// 14:30 becomes 00:00 of the same day.
				wde = formatter.parse(formatter.format(serverDate));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// Fall back to the local date if the server date could not be used
			if (wde == null) {
				try {
					wde = formatter.parse(formatter.format(new Date()));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
		}
		doc.de("WDE").tryToSetContent(wde);
		// Recording WDE as the original content means the value set here is treated as the
		// starting state rather than a pending edit.
		doc.de("WDE").changeOriginalContent();

		
		// Setting to disabled condition for all fields
		doc.setEnabled(false);

		// Everything was disabled just above, so any path not named in these branches stays
		// read-only for the operation.
		if ("New".equals(opName) || "Re-Review".equals(opName) || "Re-Submit".equals(opName)) {
			String ownerProperty = setUserProperties(doc);
			// With no user property returned, the whole DEC segment is opened. Otherwise only
			// DEC.INF is opened, and DEC.COD is set to the owner.
			if (ownerProperty == null) {
				enableFields(doc, new String[] {"ITM", "TMP", "ATD", "CON", "DEC", "PASS", "EMP"});
			} else {
				enableFields(doc, new String[] {"ITM", "TMP", "ATD", "CON", "DEC.INF"});
				// Owner field auto filled and not enabled
				doc.ds("DEC").de("COD").tryToSetContent(ownerProperty);
			}
			// Only New lets the exemption code be chosen, because EXO.COD is enabled in this
			// branch alone.
			if ("New".equals(opName)) {
				enableFields(doc, new String[] {"EXO.COD"});
			}
			
		} else if ("Assess".equals(opName)) {
			enableFields(doc, new String[] {"ITM", "ASS", "EXO.DAT"});
  			// This must come after enableFields, because it switches EXO.DAT.BEG and EXO.DAT.END
  			// back off according to the configuration.
  			customizeFields(doc);
		} else if ("Decide".equals(opName)) {
			enableFields(doc, new String[] {"APR", "EXO.DAT"});
  			customizeFields(doc);
		} else if ("Modify".equals(opName)) {
			enableFields(doc, new String[] {"DEC.COD", "EXO.DAT.END"});
		} else if ("Extend Delay".equals(opName)) {
			enableFields(doc, new String[] {"EXO.DAT.END"});
		}
		
		// Assess and Decide with CP3 field, get CP3 code from the Exemption Configuration
		if (("Assess".equals(opName) || "Decide".equals(opName))
				&& doc.isActive(C_CFGExemption.CFG_ITEM_CP3_REQUIRED)) {
			// Case where user cannot modify CP3 field, set value based on Exemption Configuration
			if (doc.isActive(C_CFGExemption.CFG_ITEM_CP3_FIXED_VALUE)) {
				ArefHTRow configurationRow = doc.getConfiguration();
				String cp3Code = (String) configurationRow.get("CP3_COD");
				doc.ds("CP3").de("COD").tryToSetContent(cp3Code);
			// Case where user can modify CP3 field, set element enabled.
			} else if (doc.isActive(C_CFGExemption.CFG_ITEM_CP3_ON_ASSESSMENT)) {
				enableFields(doc, new String[] {"CP3"}); 
			}
		}
	}
	
	/**
	 * Returns the USR value from the user-properties middle event, or null if the event, its
	 * result or USR is missing. A non-null owner is also stored in TMP.USR.COD as original
	 * content.
	 */
	private String setUserProperties(D_Exemption doc) {
		String owner = null;
		TransactionEvent te = doc.applyMiddleEvent(C_Exemption.SR_GET_USER_PROPERTIES, new DataSet());
		if (te != null && te.getResult() != null
				&& te.getResult().de("USR") != null) {
			owner = te.getResult().de("USR").getContentString();
			doc.ds("TMP").ds("USR").de("COD").tryToSetContent(owner);
			doc.ds("TMP").ds("USR").de("COD").changeOriginalContent();
		}
		
		return owner;
	}
	
	/**
	 * Each entry is a path passed to findData, either a segment such as "ITM" or a dotted element
	 * such as "EXO.DAT.END".
	 */
	private void enableFields(D_Exemption doc, String[] fields) {
		for (String dom : fields) {
			Data data = doc.findData(dom);
			data.setEnabled(true);
		}
	}
	
	private void customizeFields(D_Exemption doc) {
		if (doc.isActive(C_CFGExemption.CFG_PASSENGER)) {
			doc.ds("EXO").ds("DAT").de("BEG").setEnabled(false);
		}
		if (doc.isActive(C_CFGExemption.CFG_END_VALIDITY)) {
			doc.ds("EXO").ds("DAT").de("END").setEnabled(false);
		}
	}

}
