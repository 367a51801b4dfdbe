package brariza.framework.core.service.filter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;

/** Records when it passes a call on and when the call comes back. */
public class TraceFilter implements IServiceFilter {
	public static final List<String> TRACE = new CopyOnWriteArrayList<String>();

	public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx, IServiceFilterChain chain)
			throws Exception {
		String name = getClass().getSimpleName();
		TRACE.add(name + ">");
		IValueObject result = chain.doFilter(requestData, onlineCtx);
		TRACE.add("<" + name);
		return result;
	}

	public static class First extends TraceFilter {
	}

	public static class Second extends TraceFilter {
	}
}
