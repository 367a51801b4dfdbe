package brariza.framework.core.service.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import brariza.framework.core.util.ResourceUtil;

/**
 * The filters of each transaction ID, read from every copy of FILTERS_RESOURCE on the classpath:
 * txId = filter classes in order, separated by commas. The framework ships none of its own.
 */
public class ServiceFilterManager implements IServiceFilterManager {
	public static final String FILTERS_RESOURCE = "META-INF/brariza/service-filters.properties";

	private final Map<String, List<IServiceFilter>> filters = new HashMap<String, List<IServiceFilter>>();

	public ServiceFilterManager() throws ReflectiveOperationException {
		Properties config = ResourceUtil.loadAll(FILTERS_RESOURCE);
		for (String txId : config.stringPropertyNames()) {
			List<IServiceFilter> chain = new ArrayList<IServiceFilter>();
			for (String className : config.getProperty(txId).split(",")) {
				chain.add((IServiceFilter) Class.forName(className.trim()).getConstructor().newInstance());
			}
			filters.put(txId, chain);
		}
	}

	public IServiceFilterChain getFilterChain(String txId) {
		List<IServiceFilter> chain = filters.get(txId);
		return chain == null ? null : new ServiceFilterChain(chain);
	}
}
