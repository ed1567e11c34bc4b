/*
 * Defines one transaction of an exemption item: a SAD segment with nested CUO, REG and ITM parts
 * plus HSC, an OPE segment with a date-typed DAT, a REM segment holding WGT, QTY and REL, and a
 * list of DS_ValueTransaction values.
 */
package un.asyexemption.exemption;

import static un.asyexemption.exemption.C_Exemption.*;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

public class DS_ItemTransaction extends KNumberedSubDocument {

	private static final long serialVersionUID = 1L;

	@Override
	public void define_DataModel() {
		// SAD INFO
		DataSet sad = seg(SAD);
		
		DataSet cuo = sad.seg(CUO);
		cuo.add(COD);
		
		DataSet reg = sad.seg(REG);
		reg.add(SER);
		
		DataSet regFullNumber = sad.ds(REG);
		regFullNumber.add(NBR);
		regFullNumber.add(DAT);
		
		DataSet itm = sad.seg(ITM);
		itm.add(NBR);
		
		sad.add(HSC);

		
		// Operation 
		DataSet ope = seg(OPE);
		
		ope.add(NAM);
		ope.add(DAT).setDateType();
		ope.add(WGT);
		ope.add(QTY);
		
		// REMAINING INFO
		DataSet rem = seg(REM);
		
		rem.add(WGT);
		
		DataSet remQty = ds(REM);
		
		remQty.add(QTY);
		remQty.add(REL);
		
		
		
		itm(VAL, new DS_ValueTransaction());

		
	}

	public boolean isEmpty() {
		return false;
	}

}
