/*
 * Serves a session bean's remote and local home views by handing out bean object instances from
 * the container and turning away removal by primary key. The static initializer builds a JACC
 * method permission for each home and local-home method once per class; if any method lookup
 * fails, class initialization fails with a RuntimeException. create and __create follow the same
 * order: refuse when the container is suspended, push the container's context, set the run-as
 * name, raise the active thread count, fetch an instance, record the create, pop the context, and
 * lower the count in a finally.
 */
package brariza.framework.core.service.remote.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.security.jacc.EJBMethodPermission;

import jeus.ejb.bean.objectbase.EJBHomeImpl;
import jeus.ejb.container.ContainerException;
import jeus.ejb.ejbserver.EJBSuspendException;
import jeus.util.ExecutionContextStack;

public final class teServiceHomeImpl31335680 extends EJBHomeImpl implements IRemoteServiceHome {
	/**
	 * Shared by every instance; the interface name "Home" marks remote-home methods and
	 * "LocalHome" marks local-home ones, so an identically named method gets a separate permission
	 * per view.
	 */
	private static transient EJBMethodPermission createPermission;
	private static transient EJBMethodPermission removeHandlePermission;
	private static transient EJBMethodPermission removePrimaryKeyPermission;
	private static transient EJBMethodPermission localCreatePermission;
	private static transient EJBMethodPermission localRemovePrimaryKeyPermission;
	private static transient EJBMethodPermission getEJBMetaDataRsc;
	private static transient EJBMethodPermission getHomeHandleRsc;

	public teServiceHomeImpl31335680() throws RemoteException {}

	static {
		try {
			Method method;

			method = IRemoteServiceHome.class.getMethod("create");
			createPermission = new EJBMethodPermission("brariza.online.RemoteService", "Home",
					method);
		} catch (NoSuchMethodException e) {
			// The stack trace is printed first because only the message, not the cause, is passed
			// on in the RuntimeException.
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			Method method;

			// The parameter types choose the remove overload, Handle here and Object below, so
			// each overload gets its own permission.
			method = IRemoteServiceHome.class.getMethod("remove",
					new Class[] { Handle.class });
			removeHandlePermission = new EJBMethodPermission("brariza.online.RemoteService", "Home",
					method);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			Method method;

			method = IRemoteServiceHome.class.getMethod("remove",
					new Class[] { Object.class });
			removePrimaryKeyPermission = new EJBMethodPermission("brariza.online.RemoteService", "Home",
					method);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			Method method;

			// Local permissions resolve the method on the local-home interface rather than the
			// remote home.
			method = IRemoteServiceLocalHome.class
					.getMethod("create");
			localCreatePermission = new EJBMethodPermission("brariza.online.RemoteService", "LocalHome",
					method);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			Method method;

			method = IRemoteServiceLocalHome.class
					.getMethod("remove",
							new Class[] { Object.class });
			localRemovePrimaryKeyPermission = new EJBMethodPermission("brariza.online.RemoteService", "LocalHome",
					method);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			getEJBMetaDataRsc = new EJBMethodPermission("brariza.online.RemoteService", "Home",
					IRemoteServiceHome.class.getMethod(
							"getEJBMetaData"));
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		try {
			getHomeHandleRsc = new EJBMethodPermission("brariza.online.RemoteService", "Home",
					IRemoteServiceHome.class.getMethod(
							"getHomeHandle"));
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

	}

	public IRemoteService create() throws CreateException, RemoteException {

		erviceObjectImpl511495968 obj;
		// A suspended container is refused before any context is pushed, so there is nothing to
		// undo; the remote view reports this as EJBSuspendException, while __create uses
		// EJBException.
		if (container.suspended) {
			throw new EJBSuspendException("Services for this ejb bean is currently suspended");
		} else {
			ExecutionContextStack.push(container.getContextMap());
			container.setRunAsName();
			container.incActiveThreadCount();

			try {
				try {
					// If fetching fails, the context is popped here because the normal pop below
					// is skipped; the finally still lowers the active count.
					obj = (erviceObjectImpl511495968) container.getEJBObjectInstance();
				} catch (RemoteException e) {
					logger.log(Level.WARNING, "problem in handling the request", e);
					ExecutionContextStack.pop();
					throw e;
				}

				container.createMethodCalled();
				// The pop comes before stub conversion, so the context stack is already balanced
				// if conversion then fails.
				ExecutionContextStack.pop();

				try {
					// Local callers get the object itself; remote callers get an IIOP stub only
					// when both exportIIOP and isIIOP() are true, otherwise an RMI stub.
					if (isLocal) {
						return obj;
					} else {
						if (container.exportIIOP && container.isIIOP())
							return (IRemoteService) obj.getIIOPStub();
						else
							return (IRemoteService) obj.getRMIStub();
					}
				} catch (ContainerException e) {
					logger.log(Level.SEVERE, "fail to convert to stub", e);
					throw new RemoteException("fail to convert to stub", e);
				}
			} finally {
				// Every increment above is matched here whether create returns or throws.
				container.decActiveThreadCount();
			}
		}
	}

	public final void remove(Handle handle) throws RemoteException, RemoveException {
		// Removing by handle takes no action here.
	}

	/**
	 * Session beans have no primary key, so any key, null included, ends in RemoveException,
	 * unless the container is suspended, which is checked first.
	 */
	public final void remove(Object primaryKey) throws RemoveException, RemoteException {

		if (container.suspended) {
			throw new EJBSuspendException("Services for this ejb bean is currently suspended");
		} else {
			throw new RemoveException("EJB Session is not allowed to call remove(primaryKey)");
		}
	}

	/**
	 * Local-view counterpart of create: it returns the container's local object directly, with no
	 * stub conversion.
	 */
	public IRemoteServiceLocal __create() throws CreateException, RemoteException {

		erviceObjectImpl511495968 obj;
		if (container.suspended) {
			throw new EJBException("Services for this ejb bean is currently suspended");
		} else {
			ExecutionContextStack.push(container.getContextMap());
			container.setRunAsName();
			container.incActiveThreadCount();

			try {
				try {
					obj = (erviceObjectImpl511495968) container.getEJBObjectInstance();
				} catch (RemoteException e) {
					logger.log(Level.WARNING, "problem in handling the request", e);
					ExecutionContextStack.pop();
					throw e;
				}

				container.createMethodCalled();
				ExecutionContextStack.pop();
				return (IRemoteServiceLocal) obj.getEJBLocalObjectImpl();
			} finally {
				container.decActiveThreadCount();
			}
		}
	}

	/**
	 * Same rule as remove(Object), but suspension surfaces as EJBException.
	 */
	public final void __remove(Object primaryKey) throws RemoveException, RemoteException {

		if (container.suspended) {
			throw new EJBException("Services for this ejb bean is currently suspended");
		} else {
			throw new RemoveException("EJB Session is not allowed to call remove(primaryKey)");
		}
	}

	/**
	 * Only these two of the seven permissions are exposed through accessors here.
	 */
	public EJBMethodPermission getGetEJBMetaDataRsc() {
		return getEJBMetaDataRsc;
	}

	public EJBMethodPermission getGetHomeHandleRsc() {
		return getHomeHandleRsc;
	}
}
