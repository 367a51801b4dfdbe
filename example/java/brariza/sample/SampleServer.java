/*
 * Hosts the framework's beans on a loopback RMI registry for the sample and the tests. The
 * constructor points JNDI at that registry, deploys three containers in a fixed order and binds an
 * exported GreeterService. container() gives callers the local view of a deployed bean. stop()
 * undoes all of this in reverse order and runs its body once however often it is called. main
 * serves until standard input ends, with a shutdown hook covering other exits.
 */
package brariza.sample;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import brariza.framework.core.service.facade.ejb.EjbFacadeBean;
import brariza.framework.core.service.facade.ejb.acadeObjectImpl1866665300;
import brariza.framework.core.service.facade.ejb.adeLocalHomeImpl372860085;
import brariza.framework.core.service.facade.ejb.ceFacadeHomeImpl734421044;
import brariza.framework.core.service.facade.ejb.eLocalObjectImpl151451029;
import brariza.framework.core.service.init.ejb.IocInitBean;
import brariza.framework.core.service.init.ejb.LocalObjectImpl2037766421;
import brariza.framework.core.service.init.ejb.eInitObjectImpl1593047508;
import brariza.framework.core.service.init.ejb.nitLocalHomeImpl873146421;
import brariza.framework.core.service.init.ejb.viceInitHomeImpl331902132;
import brariza.framework.core.service.remote.ejb.RemoteServiceBean;
import brariza.framework.core.service.remote.ejb.ceLocalHomeImpl1215872873;
import brariza.framework.core.service.remote.ejb.eLocalObjectImpl685405001;
import brariza.framework.core.service.remote.ejb.erviceObjectImpl511495968;
import brariza.framework.core.service.remote.ejb.teServiceHomeImpl31335680;
import jeus.ejb.bean.objectbase.EJBHomeImpl;
import jeus.ejb.bean.objectbase.EJBLocalHomeImpl;
import jeus.ejb.bean.objectbase.EJBLocalObjectImpl;
import jeus.ejb.bean.objectbase.EJBObjectImpl;
import jeus.ejb.container.Container;

/**
 * Does the host's part: starts the RMI registry on 127.0.0.1, deploys ServiceInit (which starts
 * the component registry), ServiceFacade and RemoteService in the JEUS stand-in, binds the
 * sample business component, and undeploys them all on stop.
 */
public class SampleServer {
	/** The setting that names the registry's port. */
	public static final String PORT_PROPERTY = "brariza.rmi.port";
	public static final String SERVICE_INIT = "brariza.online.ServiceInit";
	public static final String SERVICE_FACADE = "brariza.online.ServiceFacade";
	public static final String REMOTE_SERVICE = "brariza.online.RemoteService";
	/**
	 * The part of a transaction ID before its last dot names the component, so
	 * brariza.sample.Greeter.greet resolves to this binding.
	 */
	public static final String GREETER = "brariza.sample.Greeter";

	private final Registry registry;
	/**
	 * Insertion-ordered so stop() can undeploy in the reverse of deployment order.
	 */
	private final Map<String, Container> containers = new LinkedHashMap<String, Container>();
	/**
	 * One instance acts as both home and component, since create() returns itself; it is exported
	 * in the constructor and unexported in stop().
	 */
	private final GreeterService greeter = new GreeterService();
	private boolean stopped;

	public SampleServer(int port) throws Exception {
		// Set before anything is exported, so stubs carry the loopback address.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
		System.setProperty(Context.PROVIDER_URL, "rmi://127.0.0.1:" + port);
		// The socket factory makes the registry listen on the loopback interface only; a port
		// already in use makes this throw.
		registry = LocateRegistry.createRegistry(port, null,
				p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress()));
		// Deployed in this order, which stop() reverses; ServiceInit comes first as it starts the
		// component registry.
		deploy(SERVICE_INIT, IocInitBean.class, viceInitHomeImpl331902132.class, eInitObjectImpl1593047508.class,
				nitLocalHomeImpl873146421.class, LocalObjectImpl2037766421.class);
		deploy(SERVICE_FACADE, EjbFacadeBean.class, ceFacadeHomeImpl734421044.class,
				acadeObjectImpl1866665300.class, adeLocalHomeImpl372860085.class, eLocalObjectImpl151451029.class);
		deploy(REMOTE_SERVICE, RemoteServiceBean.class, teServiceHomeImpl31335680.class,
				erviceObjectImpl511495968.class, ceLocalHomeImpl1215872873.class, eLocalObjectImpl685405001.class);
		// Exports the greeter on an anonymous port and binds its stub; bind fails if the name is
		// already bound.
		new InitialContext().bind(GREETER, UnicastRemoteObject.exportObject(greeter, 0));
	}

	/**
	 * Builds a container from the bean class and its home, object, local home and local object
	 * classes; a deploy that throws leaves the bean unrecorded.
	 */
	private void deploy(String ejbName, Class<? extends SessionBean> bean, Class<? extends EJBHomeImpl> home,
			Class<? extends EJBObjectImpl> object, Class<? extends EJBLocalHomeImpl> localHome,
			Class<? extends EJBLocalObjectImpl> localObject) throws Exception {
		Container container = new Container(ejbName, bean, home, object, localHome, localObject);
		container.deploy();
		containers.put(ejbName, container);
	}

	/** The container of a deployed bean, by its EJB name: its local home is the local view. */
	public Container container(String ejbName) {
		return containers.get(ejbName);
	}

	/** Unbinds the sample, undeploys the beans in reverse order and stops the registry. */
	public synchronized void stop() throws Exception {
		// Repeated calls, from main or the shutdown hook, return at once.
		if (stopped) {
			return;
		}
		stopped = true;
		// The registry is unexported last, since unbinding still needs it running.
		new InitialContext().unbind(GREETER);
		UnicastRemoteObject.unexportObject(greeter, true);
		// With ServiceInit, ServiceFacade and RemoteService deployed, this loop undeploys
		// RemoteService, ServiceFacade, then ServiceInit.
		List<Container> deployed = new ArrayList<Container>(containers.values());
		for (int i = deployed.size() - 1; i >= 0; i--) {
			deployed.get(i).undeploy();
		}
		UnicastRemoteObject.unexportObject(registry, true);
	}

	/** Serves until standard input ends or the process is stopped. */
	public static void main(String[] args) throws Exception {
		// Falls back to 1099 when the property is unset or not a number.
		int port = Integer.getInteger(PORT_PROPERTY, 1099);
		SampleServer server = new SampleServer(port);
		Thread shutdown = new Thread(() -> {
			try {
				server.stop();
				System.out.println("brariza server stopped: beans undeployed");
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		Runtime.getRuntime().addShutdownHook(shutdown);
		System.out.println("brariza server ready at rmi://127.0.0.1:" + port + ", bound: " + SERVICE_INIT + ", "
				+ SERVICE_FACADE + ", " + REMOTE_SERVICE + ", " + GREETER);
		while (System.in.read() != -1) {
		}
		// Removed before its body runs directly on this thread, so the stop happens now and not
		// again at exit.
		Runtime.getRuntime().removeShutdownHook(shutdown);
		shutdown.run();
	}
}
