package brariza.framework.core;

/**
 * Names shared by the framework's services.
 */
public final class ServiceConstants {
	/** Registry name of the service filter manager. */
	public static final String SERVICE_FILTER = "serviceFilterManager";

	private ServiceConstants() {
	}
}
