// Stand-in for ASYCUDA World's un.kernel.core.KDocument: a document that an operation starts and defines.
package un.kernel.core;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.Document;

public class KDocument extends Document {

	public KDocument(String name) {
		super(name);
	}

	/** Host: starts the operation, then defines the document for it. */
	public void start(String operationName) {
		operation = new AbstractOperation(operationName) {
		};
		define_DataModel();
		define_DataInformation();
		define_FinderModel();
		define_ReferenceModel();
		define_CrossImplHTModel();
		define_ClientBusinessRule();
	}

	public void define_DataModel() {
	}

	public void define_DataInformation() {
	}

	public void define_FinderModel() {
	}

	public void define_ReferenceModel() {
	}

	public void define_CrossImplHTModel() {
	}

	public void define_ClientBusinessRule() {
	}

	public DataField key(String name) {
		return add(name);
	}

	public void defineHistorizedTable(String table, String eventName) {
		// the stand-in reads its tables when first asked: no event loads them
	}

	public AbstractOperation getStartedOperation() {
		return operation;
	}

	public String getOperationClassName() {
		return operation == null ? "" : operation.getName();
	}
}
