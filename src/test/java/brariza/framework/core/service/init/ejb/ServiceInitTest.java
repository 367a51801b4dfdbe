/*
 * Starts a sample server on a free loopback port and checks what deploying leaves behind: the
 * component registry is started and holds the filter manager and the sample calculator, and the
 * remote and local service-init homes answer. Removing one idle bean leaves the registry running;
 * only stopping the server stops it and empties it.
 */
package brariza.framework.core.service.init.ejb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.naming.InitialContext;

import org.junit.Test;

import brariza.framework.core.ServiceConstants;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.service.filter.IServiceFilterManager;
import brariza.sample.FreePort;
import brariza.sample.SampleServer;

public class ServiceInitTest {
	@Test
	public void deployingStartsTheRegistryAndOnlyUndeployingStopsIt() throws Exception {
		SampleServer server = new SampleServer(FreePort.pick());
		try {
			assertTrue(ComponentRegistry.isStarted());
			assertTrue(ComponentRegistry.lookup(ServiceConstants.SERVICE_FILTER) instanceof IServiceFilterManager);
			assertNotNull(ComponentRegistry.lookup("sample.calculator"));

			IIocInitHome home = (IIocInitHome) new InitialContext().lookup(SampleServer.SERVICE_INIT);
			assertNotNull(home.create().getEJBHome());
			// The local home is taken from the container, because deploy binds only the remote
			// home stub under the EJB name.
			IIocInitLocalHome localHome = (IIocInitLocalHome) server.container(SampleServer.SERVICE_INIT).getLocalHome();
			assertSame(localHome, localHome.create().getEJBLocalHome());

			// the container removes one idle instance of two, as when its pool shrinks
			IocInitBean idle = new IocInitBean();
			idle.ejbCreate();
			idle.ejbRemove();
			// The server's own pooled bean stays live, and the registry must outlive this second
			// instance.
			assertTrue(ComponentRegistry.isStarted());
		} finally {
			server.stop();
		}
		// Checked after finally, so it holds once stop has undeployed the beans.
		assertFalse(ComponentRegistry.isStarted());
		assertNull(ComponentRegistry.lookup(ServiceConstants.SERVICE_FILTER));
	}
}
