package un.asyexemption.exemption;

/**
 * A value line of a write-off transaction (list VAL): the same lines as an
 * item's value.
 */
public class DS_ValueTransaction extends DS_ItemValue {

	private static final long serialVersionUID = 1L;
}
