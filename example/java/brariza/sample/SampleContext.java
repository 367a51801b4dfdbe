package brariza.sample;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.ITransaction;

/** The online context of a sample call, which is also its transaction. */
public class SampleContext implements IOnlineContext, ITransaction {
	private static final long serialVersionUID = 1L;

	private final String txId;
	private final String requestId;

	public SampleContext(String txId, String requestId) {
		this.txId = txId;
		this.requestId = requestId;
	}

	public ITransaction getTransaction() {
		return this;
	}

	public String getTxId() {
		return txId;
	}

	public String getRequestId() {
		return requestId;
	}
}
