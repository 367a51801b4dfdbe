package brariza.framework.core.ioc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The framework's components by name. LifeCycle fills and starts it, and stops it.
 */
public final class ComponentRegistry {
	private static final Map<String, Object> components = new ConcurrentHashMap<String, Object>();
	private static volatile boolean started;

	private ComponentRegistry() {
	}

	public static boolean isStarted() {
		return started;
	}

	/** The component registered under name, or null. */
	public static Object lookup(String name) {
		return components.get(name);
	}

	public static void register(String name, Object component) {
		components.put(name, component);
	}

	public static void start() {
		started = true;
	}

	/** Empties the registry and marks it stopped. */
	public static void stop() {
		started = false;
		components.clear();
	}
}
