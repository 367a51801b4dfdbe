package brariza.framework.core.service.filter;

/**
 * Gives the chain of service filters of a transaction.
 */
public interface IServiceFilterManager {
	/** A new chain where filters are configured for txId, null where none are. */
	public IServiceFilterChain getFilterChain(String txId);
}
