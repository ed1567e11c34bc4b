// Stand-in for ASYCUDA World's so.kernel.core.interfaces.KDocumentInterface: the document a sub document belongs to.
package so.kernel.core.interfaces;

import so.kernel.core.DataField;

public interface KDocumentInterface {

	DataField de(String name);
}
