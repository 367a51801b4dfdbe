package brariza.framework.core.service.filter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BizException;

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

	/** Refuses every request itself, with a business exception of its own. */
	public static class Refusing implements IServiceFilter {
		public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx, IServiceFilterChain chain)
				throws BizException {
			throw new BizException("TEST0001", new String[] { "refused" }, null);
		}
	}
}
