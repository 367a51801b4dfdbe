package brariza.framework.core.service.filter;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;

/**
 * A filter around the business method of a transaction. It passes the call on by calling
 * chain.doFilter.
 */
public interface IServiceFilter {
	public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx, IServiceFilterChain chain)
			throws Exception;
}
