package brariza.framework.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Reads the framework's configuration resources.
 */
public final class ResourceUtil {
	private ResourceUtil() {
	}

	/**
	 * Every copy of a properties resource on the classpath, merged, so that an application adds
	 * its own beside the framework's.
	 */
	public static Properties loadAll(String name) {
		Properties props = new Properties();
		try {
			Enumeration<URL> urls = ResourceUtil.class.getClassLoader().getResources(name);
			while (urls.hasMoreElements()) {
				try (InputStream in = urls.nextElement().openStream()) {
					props.load(in);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read " + name, e);
		}
		return props;
	}
}
