/*
 * Integration tests that start one SampleServer on a free port for the whole class. They call the
 * deployed ServiceFacade and RemoteService beans both through JNDI stubs and through container
 * local homes. The checks cover routing to business components, filter order, how failures reach
 * the caller as framework exceptions, EJB housekeeping calls and suspension. Tests that bind extra
 * names under brariza.test unbind them in finally blocks, so the other tests see only the server's
 * own bindings.
 */
package brariza.framework.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.ejb.EJBException;
import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseRuntimeException;
import brariza.framework.core.exception.BizException;
import brariza.framework.core.exception.BizRuntimeException;
import brariza.framework.core.exception.SystemRuntimeException;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.service.facade.ejb.IEjbFacade;
import brariza.framework.core.service.facade.ejb.IEjbFacadeHome;
import brariza.framework.core.service.facade.ejb.IEjbFacadeLocal;
import brariza.framework.core.service.facade.ejb.IEjbFacadeLocalHome;
import brariza.framework.core.service.filter.TraceFilter;
import brariza.framework.core.service.remote.ejb.IRemoteService;
import brariza.framework.core.service.remote.ejb.IRemoteServiceHome;
import brariza.framework.core.service.remote.ejb.IRemoteServiceLocal;
import brariza.framework.core.service.remote.ejb.IRemoteServiceLocalHome;
import brariza.sample.FreePort;
import brariza.sample.SampleContext;
import brariza.sample.SampleServer;
import brariza.sample.SampleValue;
import jeus.ejb.container.Container;
import jeus.ejb.ejbserver.EJBSuspendException;

/** The service layer called as clients call it, on the sample server's deployment. */
public class ServiceLayerTest {
	/**
	 * The JNDI name is brariza.sample.Greeter, the part before the last dot; greet, after it, is
	 * the method.
	 */
	private static final String GREET = "brariza.sample.Greeter.greet";

	private static SampleServer server;
	/**
	 * Resolves against the server's registry, because SampleServer's constructor set the JNDI
	 * system properties.
	 */
	private static Context naming;

	/** A request of another type than the sample component takes. */
	static class OtherValue implements IValueObject {
		private static final long serialVersionUID = 1L;
	}

	/** A business component home whose create() fails. */
	public interface BrokenHome extends Remote {
		/**
		 * Declares only RemoteException so that a lambda can implement it; the test's lambda makes
		 * create() throw.
		 */
		Object create() throws RemoteException;
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = new SampleServer(FreePort.pick());
		naming = new InitialContext();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// Undeploys the beans and unexports the registry.
		server.stop();
	}

	private static SampleContext tx(String txId) {
		// Every call carries request ID R-1, which the greeter echoes, hence "(request R-1)" in
		// the expected results.
		return new SampleContext(txId, "R-1");
	}

	private static IEjbFacadeHome facadeHome() throws Exception {
		return (IEjbFacadeHome) naming.lookup(SampleServer.SERVICE_FACADE);
	}

	private static IEjbFacadeLocalHome facadeLocalHome() {
		// The local home is reached through the container that SampleServer recorded, not through
		// JNDI.
		return (IEjbFacadeLocalHome) server.container(SampleServer.SERVICE_FACADE).getLocalHome();
	}

	private static String text(IValueObject result) {
		return ((SampleValue) result).getText();
	}

	@Test
	public void facadeRoutesARemoteCallToTheBusinessComponent() throws Exception {
		IEjbFacade facade = facadeHome().create();
		assertEquals("Hello, Kim (request R-1)", text(facade.invoke(new SampleValue("Kim"), tx(GREET))));
	}

	@Test
	public void facadeRoutesALocalCallToTheBusinessComponent() throws Exception {
		IEjbFacadeLocal facade = facadeLocalHome().create();
		assertEquals("Hello, Lee (request R-1)", text(facade.invoke(new SampleValue("Lee"), tx(GREET))));
	}

	@Test
	public void filtersRunInOrderAroundTheBusinessMethodWhereConfiguredAndMayRefuseIt() throws Exception {
		// The same greeter stub is bound under two more names, so only the transaction ID differs
		// between the traced and plain calls.
		Remote greeter = (Remote) naming.lookup(SampleServer.GREETER);
		naming.bind("brariza.test.Traced", greeter);
		naming.bind("brariza.test.Plain", greeter);
		try {
			IEjbFacade facade = facadeHome().create();
			// TRACE is static and shared, so it is cleared before each call it is checked against.
			TraceFilter.TRACE.clear();
			assertEquals("Hello, Kim (request R-1)",
					text(facade.invoke(new SampleValue("Kim"), tx("brariza.test.Traced.greet"))));
			// Each filter is recorded on entry and on exit, so First wraps Second, which wraps
			// greet.
			assertEquals(Arrays.asList("First>", "Second>", "<Second", "<First"), TraceFilter.TRACE);

			TraceFilter.TRACE.clear();
			assertEquals("Hello, Kim (request R-1)",
					text(facade.invoke(new SampleValue("Kim"), tx("brariza.test.Plain.greet"))));
			// An empty trace shows that no TraceFilter ran for this transaction ID, although the
			// component is the same.
			assertTrue(TraceFilter.TRACE.isEmpty());

			// Greeter has no refuse method, so TEST0001 rather than SKFS1028 shows that a filter
			// refused the call before it reached the business method; the method name is still
			// recorded.
			BizException refused = assertThrows(BizException.class,
					() -> facade.invoke(new SampleValue("Kim"), tx("brariza.test.Traced.refuse")));
			assertEquals("TEST0001", refused.getCode());
			assertEquals("refuse", refused.getBizMethodName());
		} finally {
			// Unbound even when an assertion fails, so later tests never see these names.
			naming.unbind("brariza.test.Traced");
			naming.unbind("brariza.test.Plain");
		}
	}

	@Test
	public void facadeErrorsReachTheCallerAsFrameworkExceptions() throws Exception {
		IEjbFacade facade = facadeHome().create();

		// An empty name makes GreeterService throw SMPL0001; the facade fills in the service name
		// before the last dot and the method name after it.
		BizException biz = assertThrows(BizException.class, () -> facade.invoke(new SampleValue(""), tx(GREET)));
		assertEquals("SMPL0001", biz.getCode());
		assertEquals("brariza.sample.Greeter", biz.getBizServiceName());
		assertEquals("greet", biz.getBizMethodName());

		// A null request makes greet's getText call throw NullPointerException, which arrives as
		// SKFS1024; its third argument begins with the failing stack frame.
		BizRuntimeException npe = assertThrows(BizRuntimeException.class, () -> facade.invoke(null, tx(GREET)));
		assertEquals("SKFS1024", npe.getCode());
		assertTrue(npe.getArgs()[2], npe.getArgs()[2].startsWith("brariza.sample.GreeterService.greet("));
		assertEquals("greet", npe.getBizMethodName());

		// OtherValue fits the method signature but fails greet's cast, and the ClassCastException
		// comes back as the cause of SKFS1026.
		BizRuntimeException other = assertThrows(BizRuntimeException.class,
				() -> facade.invoke(new OtherValue(), tx(GREET)));
		assertEquals("SKFS1026", other.getCode());
		assertTrue(other.getCause() instanceof ClassCastException);

		// wave is not a greeter method, so the call is reported as the checked BizException
		// SKFS1028.
		BizException missing = assertThrows(BizException.class,
				() -> facade.invoke(new SampleValue("Kim"), tx("brariza.sample.Greeter.wave")));
		assertEquals("SKFS1028", missing.getCode());

		// Nothing is bound under brariza.test.Nothing, so the call fails as SKFS1018.
		SystemRuntimeException unknown = assertThrows(SystemRuntimeException.class,
				() -> facade.invoke(new SampleValue("Kim"), tx("brariza.test.Nothing.greet")));
		assertEquals("SKFS1018", unknown.getCode());

		// A home whose create() throws RemoteException; once it is bound, the facade's call fails
		// as SKFS1008.
		BrokenHome broken = () -> {
			throw new RemoteException("no component today");
		};
		naming.bind("brariza.test.Broken", UnicastRemoteObject.exportObject(broken, 0));
		try {
			SystemRuntimeException create = assertThrows(SystemRuntimeException.class,
					() -> facade.invoke(new SampleValue("Kim"), tx("brariza.test.Broken.greet")));
			assertEquals("SKFS1008", create.getCode());
		} finally {
			naming.unbind("brariza.test.Broken");
			UnicastRemoteObject.unexportObject(broken, true);
		}
	}

	@Test
	public void remoteServiceCallsARegisteredComponentRemotelyAndLocally() throws Exception {
		IRemoteService remote = ((IRemoteServiceHome) naming.lookup(SampleServer.REMOTE_SERVICE)).create();
		// findMethod matches add(Integer, Integer) by argument count and boxed types; 2 and 3
		// autobox to Integer and give 5.
		assertEquals(5, remote.invoke("sample.calculator", "add", new Serializable[] { 2, 3 }));

		IRemoteServiceLocal local = ((IRemoteServiceLocalHome) server.container(SampleServer.REMOTE_SERVICE)
				.getLocalHome()).create();
		assertEquals(7, local.invoke("sample.calculator", "add", new Serializable[] { 3, 4 }));

		// No component is registered as sample.abacus, so lookup returns null and invoke throws
		// SKFS1018.
		SystemRuntimeException unknown = assertThrows(SystemRuntimeException.class,
				() -> remote.invoke("sample.abacus", "add", new Serializable[] { 2, 3 }));
		assertEquals("SKFS1018", unknown.getCode());
	}

	@Test
	public void remoteServiceMatchesMethodsByArgumentsAndWrapsOnlyCheckedExceptions() throws Exception {
		IRemoteService remote = ((IRemoteServiceHome) naming.lookup(SampleServer.REMOTE_SERVICE)).create();

		// Strings are not Integer instances, so accepts rejects add and findMethod returns null,
		// giving SKFS1028.
		BizRuntimeException missing = assertThrows(BizRuntimeException.class,
				() -> remote.invoke("sample.calculator", "add", new Serializable[] { "2", "3" }));
		assertEquals("SKFS1028", missing.getCode());

		// A null argument passes accepts because Integer is not primitive, so add is chosen; a + b
		// unboxes null, and that unchecked exception reaches the caller unwrapped.
		assertThrows(NullPointerException.class,
				() -> remote.invoke("sample.calculator", "add", new Serializable[] { null, 3 }));

		// Registered directly; parse(String) is the only one-argument parse, and it declares the
		// checked ParseException.
		ComponentRegistry.register("test.years", new SimpleDateFormat("yyyy"));
		BaseRuntimeException checked = assertThrows(BizRuntimeException.class,
				() -> remote.invoke("test.years", "parse", new Serializable[] { "not a year" }));
		// A checked cause cannot pass through invoke, so it is wrapped as SKFS1026 with the
		// ParseException as its cause.
		assertEquals("SKFS1026", checked.getCode());
		assertTrue(checked.getCause() instanceof ParseException);
	}

	@Test
	public void housekeepingCallsThroughTheStubsAndLocalObjects() throws Exception {
		IEjbFacadeHome home = facadeHome();
		IEjbFacade facade = home.create();

		// A session bean has no primary key, so removing by key fails while removing by handle
		// works.
		assertThrows(RemoveException.class, () -> home.remove("key"));
		home.remove(facade.getHandle());
		EJBMetaData meta = home.getEJBMetaData();
		assertEquals(IEjbFacadeHome.class, meta.getHomeInterfaceClass());
		assertEquals(IEjbFacade.class, meta.getRemoteInterfaceClass());
		assertTrue(meta.isStatelessSession());
		// All objects of one stateless session bean are identical, so a freshly created one
		// compares equal to facade.
		assertTrue(facade.isIdentical(((IEjbFacadeHome) meta.getEJBHome()).create()));
		assertTrue(facade.isIdentical(((IEjbFacadeHome) home.getHomeHandle().getEJBHome()).create()));

		assertTrue(facade.getHandle().getEJBObject().isIdentical(facade));
		assertFalse(facade.isIdentical(((IRemoteServiceHome) naming.lookup(SampleServer.REMOTE_SERVICE)).create()));
		assertEquals(home, facade.getEJBHome());
		// Session objects have no primary key: the remote view throws RemoteException and the
		// local view below throws EJBException.
		assertThrows(RemoteException.class, facade::getPrimaryKey);
		facade.remove();
		// Removing a stateless object does not stop its stub from serving the next call.
		assertEquals("Hello, Kim (request R-1)", text(facade.invoke(new SampleValue("Kim"), tx(GREET))));

		IEjbFacadeLocalHome localHome = facadeLocalHome();
		IEjbFacadeLocal local = localHome.create();
		assertThrows(RemoveException.class, () -> localHome.remove("key"));
		assertSame(localHome, local.getEJBLocalHome());
		assertTrue(local.isIdentical(localHome.create()));
		assertThrows(EJBException.class, local::getPrimaryKey);
		local.remove();
		assertEquals("Hello, Lee (request R-1)", text(local.invoke(new SampleValue("Lee"), tx(GREET))));
	}

	@Test
	public void aSuspendedBeanRefusesCalls() throws Exception {
		Container container = server.container(SampleServer.SERVICE_FACADE);
		IEjbFacade facade = facadeHome().create();
		IEjbFacadeLocal local = facadeLocalHome().create();
		// A public flag on the container; it is reset in finally so later tests can call the
		// facade.
		container.suspended = true;
		try {
			assertThrows(EJBSuspendException.class, () -> facade.invoke(new SampleValue("Kim"), tx(GREET)));
			assertThrows(EJBException.class, () -> local.invoke(new SampleValue("Kim"), tx(GREET)));
		} finally {
			container.suspended = false;
		}
		// Once the flag is cleared, the same stub serves calls again.
		assertEquals("Hello, Kim (request R-1)", text(facade.invoke(new SampleValue("Kim"), tx(GREET))));
	}
}
