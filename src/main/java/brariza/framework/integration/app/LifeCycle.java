package brariza.framework.integration.app;

import java.util.Properties;

import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.util.ResourceUtil;

/**
 * Starts and stops the framework's component registry.
 */
public class LifeCycle {
	/** name=class of each component; every copy on the classpath is read. */
	public static final String COMPONENTS_RESOURCE = "META-INF/brariza/components.properties";

	/**
	 * Creates every configured component with its public no-argument constructor, registers it
	 * under its name and marks the registry started.
	 */
	public void postInit() {
		Properties components = ResourceUtil.loadAll(COMPONENTS_RESOURCE);
		for (String name : components.stringPropertyNames()) {
			String className = components.getProperty(name).trim();
			try {
				ComponentRegistry.register(name, Class.forName(className).getConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create component " + name + " (" + className + ")", e);
			}
		}
		ComponentRegistry.start();
	}

	/** Empties the registry and marks it stopped. */
	public void preDestroy() {
		ComponentRegistry.stop();
	}
}
