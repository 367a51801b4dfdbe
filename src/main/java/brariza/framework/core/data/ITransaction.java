package brariza.framework.core.data;

import java.io.Serializable;

/**
 * The transaction of an online call: its ID, jndiName.methodName, and the request's ID.
 */
public interface ITransaction extends Serializable {
	public String getTxId();

	public String getRequestId();
}
