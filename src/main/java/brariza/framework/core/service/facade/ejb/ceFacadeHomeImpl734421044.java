/*
 * Serves the home interface of the session bean named "brariza.online.ServiceFacade" to both
 * remote and local callers. A static block looks up the create, remove, getEJBMetaData and
 * getHomeHandle methods of IEjbFacadeHome and IEjbFacadeLocalHome by reflection, once per class,
 * and wraps each one in an EJBMethodPermission tagged "Home" or "LocalHome". create() and
 * __create() follow the same sequence. They reject the call when the container is suspended, push
 * the container's context map, set the run-as name and count the thread as active. They then fetch
 * a bean object, pop the context and hand back either a stub or the local view. Both
 * remove(Object) variants refuse the call, because session beans have no primary key.
 */
package brariza.framework.core.service.facade.ejb;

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

public final class ceFacadeHomeImpl734421044 extends EJBHomeImpl implements IEjbFacadeHome{	

	/** Resource */
	private static transient EJBMethodPermission createPermission; 
	/**
	 * Like createPermission, each of these permissions is built once in the static block and
	 * shared by every instance; the two Rsc fields are handed out by the getters at the end of the
	 * class.
	 */
	private static transient EJBMethodPermission removeHandlePermission; 
	private static transient EJBMethodPermission removePrimaryKeyPermission; 
	private static transient EJBMethodPermission localCreatePermission; 
	private static transient EJBMethodPermission localRemovePrimaryKeyPermission; 
	private static transient EJBMethodPermission getEJBMetaDataRsc;
	private static transient EJBMethodPermission getHomeHandleRsc;
	
	/*** Static variables **/
	static {		
		/***** Home method Resource *****/
		try {
			// getMethod with no parameter types resolves the no-argument create(), and that Method
			// identifies which interface method the permission covers.
			Method m = IEjbFacadeHome.class.getMethod("create");
			createPermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Home", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			// Throwing here stops the class from initialising, so a missing interface method fails
			// at load time instead of leaving a null permission behind.
			throw new RuntimeException(e.getMessage());
		}
		
		try {
			// Passing Handle.class selects the remove(Handle) overload, which is kept apart from
			// the remove(Object) overload resolved next.
			Method m = IEjbFacadeHome.class.getMethod("remove", Handle.class);
			removeHandlePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Home", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		
		try {
			Method m = IEjbFacadeHome.class.getMethod("remove", Object.class);
			removePrimaryKeyPermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Home", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		
		/** LocalHome method Resource *****/
		try {
			Method m = IEjbFacadeLocalHome.class.getMethod("create");
			// The local-view permissions carry the "LocalHome" tag, so they stay distinct from the
			// remote permissions for methods with the same name.
			localCreatePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "LocalHome", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		
		try {
			Method m = IEjbFacadeLocalHome.class.getMethod("remove", Object.class);
			localRemovePrimaryKeyPermission = new EJBMethodPermission("brariza.online.ServiceFacade", "LocalHome", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		
		/** Framework method Resource *****/
		try {
			Method m = IEjbFacadeHome.class.getMethod("getEJBMetaData");
			getEJBMetaDataRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Home", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		
		try {
			Method m = IEjbFacadeHome.class.getMethod("getHomeHandle");
			getHomeHandleRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Home", m);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * No Arguments Constructor
	 * */
	public ceFacadeHomeImpl734421044() throws RemoteException
	{		
	}
	
	/**
	 * RemoteHome create() 
	 * */	
	public IEjbFacade create() throws CreateException, RemoteException
	{		
		// The check runs before any context is pushed, so a call to a suspended bean leaves the
		// execution context stack untouched.
		if (container.suspended) {
			throw new EJBSuspendException(
					"Services for this ejb bean is currently suspended");
		}
		
		// The context is pushed here and popped on both the success path and the RemoteException
		// path below, so it is current while the bean object is obtained.
		ExecutionContextStack.push(container.getContextMap());
		
		container.setRunAsName();
		
		acadeObjectImpl1866665300 ejbObject = null;
		// The increment happens outside the try, so the decrement in finally pairs with it on
		// every exit, including a failed stub conversion.
		container.incActiveThreadCount();
		try {
			try {
				ejbObject = (acadeObjectImpl1866665300)container.getEJBObjectInstance();						
			} catch (RemoteException re) {
				ceFacadeHomeImpl734421044.logger.log(
						Level.WARNING, "problem in handling the request", re);						
				ExecutionContextStack.pop();
				// After logging, the exception is rethrown unchanged, and the finally block still
				// decrements the active thread count.
				throw re;
			}
			container.createMethodCalled();
			// The context is popped before the stub conversion, which runs without the container
			// context.
			ExecutionContextStack.pop();
	
			// Convert to appropriate Stub
			try {
				// isLocal comes from the superclass; when it is set, the bean object itself is
				// returned instead of a network stub.
				if (!isLocal) {
					// The IIOP stub is used only when the container both exports IIOP and reports
					// IIOP in use; in every other case the RMI stub is returned.
					if (container.exportIIOP && container.isIIOP()) {
						return (IEjbFacade) ejbObject.getIIOPStub();
					}
					else {
						return (IEjbFacade) ejbObject.getRMIStub();
					}
				} else {
					return ejbObject;
				}
	
			} catch (ContainerException ce) {
				ceFacadeHomeImpl734421044.logger.log(Level.SEVERE,
					"fail to convert to stub", ce);
				// ContainerException is wrapped, so callers only ever see the declared
				// RemoteException.
				throw new RemoteException("fail to convert to stub", ce);
			}
		} finally {
			container.decActiveThreadCount();
		}
	}
	
	/**
	 * RemoteHome remove(Handle) 
	 * Does nothing.
	 */
	public final void remove(javax.ejb.Handle obj) throws java.rmi.RemoteException, RemoveException
	{
	}
	
	/**
	 * RemoteHome remove(PrimaryKey) 
	 * Not allowed for session beans.
	 */
	public final void remove(Object primaryKey) throws RemoveException, RemoteException
	{
		// Suspension is reported ahead of the refusal, so a caller of a suspended bean gets
		// EJBSuspendException rather than RemoveException.
		if (container.suspended) {
			throw new EJBSuspendException(
					"Services for this ejb bean is currently suspended");
		}
		
		throw new RemoveException( "EJB Session is not allowed to call remove(primaryKey)" );
	}
	
	/**
	 * LocalHome create() No Argument method 
	 * */	
	public IEjbFacadeLocal __create() throws CreateException, RemoteException
	{
		// The local view signals suspension with an unchecked EJBException, whereas remote create
		// uses EJBSuspendException.
		if (container.suspended) {
			throw new EJBException(
				"Services for this ejb bean is currently suspended");
		}
		
		ExecutionContextStack.push(container.getContextMap());
				
		container.setRunAsName();
		
		acadeObjectImpl1866665300 ejbObject = null;
		container.incActiveThreadCount();
		try {
			try {
				ejbObject = (acadeObjectImpl1866665300)container.getEJBObjectInstance();			
			} catch (RemoteException re) {
				ceFacadeHomeImpl734421044.logger.log(
						Level.WARNING, "problem in handling the request", re);						
				ExecutionContextStack.pop();
				throw re;
			}
			
			container.createMethodCalled();

			ExecutionContextStack.pop();
			// The local object view held by the bean object is returned directly; no stub is
			// involved.
			return (IEjbFacadeLocal) ejbObject.getEJBLocalObjectImpl();
		} finally {
			container.decActiveThreadCount();
		}
	}
	
	/**
	 * LocalHome remove(PrimaryKey) 
	 * Not allowed for session beans.
	 */
	public final void __remove(Object primaryKey) 
			throws RemoveException, RemoteException {
		
		if (container.suspended) {
			throw new EJBException(
					"Services for this ejb bean is currently suspended");
		}
		
		throw new RemoveException( "EJB Session is not allowed to call remove(primaryKey)" );
	}
	
	/* Return Resource */
	@Override
	public EJBMethodPermission getGetEJBMetaDataRsc() {
		// Returns the permission for getEJBMetaData that was built once in the static block.
		return getEJBMetaDataRsc;
	}

	@Override
	public EJBMethodPermission getGetHomeHandleRsc() {
		return getHomeHandleRsc;
	}
}
