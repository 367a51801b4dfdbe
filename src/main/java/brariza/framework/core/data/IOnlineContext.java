package brariza.framework.core.data;

import java.io.Serializable;

/**
 * Context of one online call.
 */
public interface IOnlineContext extends Serializable {
	public ITransaction getTransaction();
}
