/*
 * Checks that a dotted transaction id splits at its last dot into a service name and a method
 * name.
 */
package brariza.framework.core.service.dynamic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AbstractBizMethodInvokerTest {
	@Test
	public void txIdSplitsAtItsLastDot() {
		// An empty anonymous subclass is enough, since both getters are inherited.
		AbstractBizMethodInvoker invoker = new AbstractBizMethodInvoker() {
		};
		assertEquals("brariza.sample.Greeter", invoker.getServiceName("brariza.sample.Greeter.greet"));
		assertEquals("greet", invoker.getMethodName("brariza.sample.Greeter.greet"));
	}
}
