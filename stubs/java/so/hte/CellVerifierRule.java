// Stand-in for ASYCUDA World's so.hte.CellVerifierRule: the check of one cell of an edited row, here that it is not empty.
package so.hte;

import so.kernel.core.rules.KR_DataMandatory;

public class CellVerifierRule extends KR_DataMandatory {
}
