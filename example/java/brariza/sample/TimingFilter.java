/*
 * Service filter that times the rest of the chain, including the business method, and logs the
 * elapsed microseconds with the transaction ID.
 */
package brariza.sample;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.service.filter.IServiceFilter;
import brariza.framework.core.service.filter.IServiceFilterChain;

/** A sample service filter: logs how long the rest of the chain took. */
public class TimingFilter implements IServiceFilter {
	private static final Log log = LogFactory.getLog(TimingFilter.class);

	public IValueObject doFilter(IValueObject requestData, IOnlineContext onlineCtx, IServiceFilterChain chain)
			throws Exception {
		long start = System.nanoTime();
		try {
			return chain.doFilter(requestData, onlineCtx);
		} finally {
			// Runs in finally, so the time is logged even when the chain throws; for example,
			// 2,500,000 ns logs as 2500 us.
			log.info(onlineCtx.getTransaction().getTxId() + " took " + (System.nanoTime() - start) / 1000 + " us");
		}
	}
}
