package brariza.framework.core.service.filter;

import java.util.List;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.service.dynamic.AbstractBizMethodInvoker;

/**
 * The filter chain of one call: it holds that call's target and position, so each call gets a new
 * one. After the last filter it calls the business method as the facade does.
 */
public class ServiceFilterChain extends AbstractBizMethodInvoker implements IServiceFilterChain {
	private final List<IServiceFilter> filters;
	private int position;
	private Object target;
	private String methodName;

	public ServiceFilterChain(List<IServiceFilter> filters) {
		this.filters = filters;
	}

	/** The chain needs the target and method; the IDs stay in the online context. */
	public void setInvocationInfo(String requestId, String txId, Object target, String jndiName, String methodName) {
		this.target = target;
		this.methodName = methodName;
	}

	public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx) throws Exception {
		if (position < filters.size()) {
			return filters.get(position++).doFilter(requestData, onlineCtx, this);
		}
		return dynamicInvokeBizMethod(target, methodName, requestData, onlineCtx);
	}
}
