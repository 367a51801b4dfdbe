package brariza.framework.core.service.filter;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;

/**
 * Runs the filters of one call in order and then calls the business method. Reflection's own
 * exceptions from that call leave unchanged.
 */
public interface IServiceFilterChain {
	/** Names the target and business method that the chain calls at its end. */
	public void setInvocationInfo(String requestId, String txId, Object target, String jndiName, String methodName);

	/** Passes the call to the next filter, or after the last one to the business method. */
	public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx) throws Exception;
}
