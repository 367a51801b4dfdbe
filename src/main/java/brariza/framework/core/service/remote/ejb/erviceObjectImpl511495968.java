/*
 * Runs client calls on a stateless session bean inside the JEUS EJB container. It wraps each
 * business call in container setup and teardown, a security context, a JACC method-permission
 * check and an optional run-as identity. At class load, static initializers reflect methods of
 * IRemoteService and IRemoteServiceLocal and build one permission per method. invoke and remove
 * serve the remote view with the remote permissions; __invoke and __remove serve the local view
 * with the local ones. The remaining permissions are not checked here and are only handed out by
 * getters.
 */
package brariza.framework.core.service.remote.ejb;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.logging.Level;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.security.jacc.EJBMethodPermission;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

import jeus.ejb.bean.RemoteRequest;
import jeus.ejb.bean.objectbase.EJBStatelessSessionObjectImpl;
import jeus.ejb.ejbserver.EJBSuspendException;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.container.ejb.EJBSecurity;
import jeus.util.ExecutionContextStack;
import jeus.util.JeusRuntimeException;

/**
 * The class adds no instance fields. container, logger and nullObjectArray are not declared here
 * and come from its supertypes, so per-call state lives in a fresh RemoteRequest.
 */
public final class erviceObjectImpl511495968 extends EJBStatelessSessionObjectImpl implements IRemoteService {
	
	private static transient EJBMethodPermission invokeRemotePermission;
	static {
		try {
			Class c = IRemoteService.class;
			Method m = c.getMethod("invoke", new Class[] { 
					String.class, 
					String.class, 
					Serializable[].class});
			// Each permission pairs the bean name "brariza.online.RemoteService" with the view,
			// "Remote" or "Local", and the reflected method. invoke and __invoke check against
			// these.
			invokeRemotePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", m);
		} 
		catch (NoSuchMethodException se) {
			// Failing here aborts class initialization, so the class cannot be loaded at all. That
			// happens if IRemoteService no longer declares invoke(String, String, Serializable[])
			// with exactly these parameter types.
			se.printStackTrace();
			// Only the message is carried over; the NoSuchMethodException itself is not attached
			// as the cause.
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission removeRemotePermission;
	static {
		try {
			Class c = IRemoteService.class;
			Method m = c.getMethod("remove", new Class[] {});
			removeRemotePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", m);
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission invokeLocalPermission;
	static {
		try {
			Class c = IRemoteServiceLocal.class;
			Method m = c.getMethod("invoke", new Class[] { 
					String.class, 
					String.class, 
					Serializable[].class });
			invokeLocalPermission = new EJBMethodPermission("brariza.online.RemoteService", "Local", m);
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission removeLocalPermission;
	static {
		try {
			Class c = IRemoteServiceLocal.class;
			Method m = c.getMethod("remove", new Class[] {});
			removeLocalPermission = new EJBMethodPermission("brariza.online.RemoteService", "Local", m);
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission getEJBHomePermission;
	static {
		try {
			Class c = IRemoteService.class;
			getEJBHomePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", c.getMethod("getEJBHome", new Class[] {  }));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission getHandlePermission;
	static {
		try {
			Class c = IRemoteService.class;
			getHandlePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", c.getMethod("getHandle", new Class[] { }));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission isIdenticalRemotePermission;
	static {
		try {
			Class c = IRemoteService.class;
			// getMethod matches parameter types exactly, so the remote isIdentical is looked up
			// with EJBObject. The local one below uses EJBLocalObject.
			isIdenticalRemotePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", c.getMethod("isIdentical", new Class[] { EJBObject.class } ));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission getPrimaryKeyRemotePermission;
	static {
		try {
			Class c = IRemoteService.class;
			getPrimaryKeyRemotePermission = new EJBMethodPermission("brariza.online.RemoteService", "Remote", c.getMethod("getPrimaryKey", new Class[] { }));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission getEJBLocalHomePermission;
	static {
		try {
			Class c = IRemoteServiceLocal.class;
			getEJBLocalHomePermission = new EJBMethodPermission("brariza.online.RemoteService", "Local", c.getMethod("getEJBLocalHome", new Class[] { }));
		}
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission isIdenticalLocalPermission;
	static {
		try {
			Class c = IRemoteServiceLocal.class;
			isIdenticalLocalPermission = new EJBMethodPermission("brariza.online.RemoteService", "Local", c.getMethod("isIdentical", new Class[] { EJBLocalObject.class }));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	private static transient EJBMethodPermission getPrimaryKeyLocalPermission;
	static {
		try {
			Class c = IRemoteServiceLocal.class;
			getPrimaryKeyLocalPermission = new EJBMethodPermission("brariza.online.RemoteService", "Local", c.getMethod("getPrimaryKey", new Class[] { }));
		} 
		catch (NoSuchMethodException se) {
			se.printStackTrace();
			throw new RuntimeException(se.getMessage());
		}
	}
	
	/**
	 * Never written in this class; __jeus_getType returns it unchanged.
	 */
	private static int type = 2;
	
	public Object invoke(String target, String command, Serializable[] params) throws RemoteException {
		// This check comes before the context push and the thread-count increment, so a suspended
		// container leaves neither to undo.
		if(container.suspended) throw new EJBSuspendException("Services for this ejb bean is currently suspended");
		// Popped after security cleanup and before any recorded exception is rethrown, so callers
		// never see the pushed context.
		ExecutionContextStack.push(container.getContextMap());
		RemoteRequest request = null;
		// Lets cleanup clear the security context only if setting it succeeded. If preInvoke fails
		// first, nothing is cleared.
		boolean securityContextSet = false;
		Object obj = null;
		// A null subject means no run-as identity is set, so none is cleared later.
		Subject sub = container.setRunAsName();
		// Balanced by the decrement in the outer finally, which runs on every exit after this
		// point, including thrown exceptions.
		container.incActiveThreadCount();
		try {			
			request = new RemoteRequest();
			request.ejbObject = this;
			// Both invoke paths mark their request with 0, and both remove paths use 4.
			request.methodType = 0;
			try {
				// Must run first, because it fills request.ejbContext, and the bean instance is
				// read from there on the next line.
				container.preInvoke(request);
				RemoteServiceBean bean = (RemoteServiceBean) request.ejbContext.ejbBean;				
				Object[] args = {target, command, params};
				try {
					try {
						EJBSecurity.setEJBSecurityContext("brariza.framework.online", bean, args, null);
						securityContextSet = true;
					} 
					catch (Throwable e) {
						// This is not a RemoteException, so it skips the inner catch and goes
						// straight to the Throwable handler.
						throw new JeusRuntimeException("internal error during setEJBSecurityContext", e);
					}
					try {
						// Works only after the security context is set, since the check evaluates
						// against that context.
						EJBSecurity.checkEJBMethodPermission(invokeRemotePermission);
					} 
					catch (jeus.security.base.SecurityException e) {
						// Traced path for a denied caller: this RemoteException is logged by the
						// inner catch, stored by the Throwable handler, then rethrown unchanged
						// after postInvoke and cleanup. It is therefore logged twice.
						throw new RemoteException("authorization failed for the method " + "invoke(java.lang.String,java.lang.String,java.io.Serializable[])", e);
					} 
					catch (ServiceException e) {
						throw new JeusRuntimeException("internal error during checkEJBMethodPermission", e);
					}
					try {
						if (sub != null) {
							EJBSecurity.setEJBRunAsIdentity(sub);
						}
					} 
					catch (Exception e) {
						logger.log(Level.WARNING, "problem in handling the request", e);
						throw new RemoteException("run-as-principal setting failed for the moethod invoke(java.lang.String,java.lang.String,java.io.Serializable[])");
					}
				} 
				catch (RemoteException re) {
					logger.log(Level.WARNING,"problem in handling the request", re);
					throw re;
				}
				// Reached only when the context, permission and run-as steps all succeeded.
				// Otherwise obj stays null.
				obj = bean.invoke(target, command, params);
			} 
			catch (Throwable throwable) {
				// Any Throwable, Errors included, is recorded rather than thrown, so postInvoke
				// and security cleanup still run.
				request.exception = throwable;
				logger.log(Level.WARNING, "problem in handling the request", throwable);
			} 
			finally {
				try {
					// Runs even when preInvoke failed and request.ejbContext may be unset.
					container.postInvoke(request);
				}
				catch (Throwable throwable) {
					// Replaces any exception recorded earlier, so a postInvoke failure hides the
					// bean's own exception.
					request.exception = throwable;
				}
			}
			try {
				// Cleared in the reverse order of setting: run-as identity first, then the
				// security context.
				if (sub != null) { EJBSecurity.clearEJBRunAsIdentity(); }
				if (securityContextSet) { EJBSecurity.clearEJBSecurityContext(); }	
			}
			catch (Throwable throwable) {
				// A cleanup failure is thrown at once, skipping the context pop and any recorded
				// exception.
				throw new JeusRuntimeException("internal error during checkEJBMethodPermission", throwable);
			}
			ExecutionContextStack.pop();
			// TransactionRolledbackException, TransactionRequiredException and
			// NoSuchObjectException are all RemoteException subclasses and leave unchanged. A
			// RuntimeException is rethrown as is. Anything else, such as an Error or a checked
			// application exception, is wrapped in a new RemoteException with the original as
			// cause.
			if (request.exception != null) {
				if (request.exception instanceof TransactionRolledbackException) { throw (TransactionRolledbackException) request.exception; }
				else if (request.exception instanceof TransactionRequiredException) { throw (TransactionRequiredException) request.exception; }
				else if (request.exception instanceof NoSuchObjectException) { throw (NoSuchObjectException) request.exception; }
				else if (request.exception instanceof RemoteException) { throw (RemoteException) request.exception; }
				else if (request.exception instanceof RuntimeException) { throw (RuntimeException) request.exception; }
				else { throw new RemoteException("Unexpected exception", request.exception); }
			}
		
		}	
		finally {
			container.decActiveThreadCount();
		}
		// Returned only when no exception was recorded; a null here is the bean's own result.
		return obj;
	}
	
	/**
	 * Unlike invoke, this skips the suspended check and the active-thread count. It hands removal,
	 * together with the remote remove permission, to innerRemove.
	 */
	public void remove() throws RemoveException, RemoteException {
		ExecutionContextStack.push(container.getContextMap());
		// The run-as subject returned here is discarded; innerRemove receives only the request,
		// arguments, permission and flag.
		container.setRunAsName();
		RemoteRequest request = new RemoteRequest();
		request.methodType = 4;
	    try {
			// The flag is false here and true in __remove, the only difference besides the
			// permission passed.
			innerRemove(request, nullObjectArray, removeRemotePermission, false);
		} finally {
			ExecutionContextStack.pop();
		}
	}
	
	/**
	 * Same steps as invoke for the local view. Suspension and denied access raise EJBException
	 * instead of RemoteException, and invokeLocalPermission is checked.
	 */
	public Object __invoke(String target, String command, Serializable[] params) throws RemoteException {
		// Thrown before the push and the increment, as in invoke.
		if(container.suspended) throw new EJBException("Services for this ejb bean is currently suspended");
		ExecutionContextStack.push(container.getContextMap());
		RemoteRequest request = null;
		boolean securityContextSet = false;
		Object obj = null;
		Subject sub = container.setRunAsName();
		container.incActiveThreadCount();
		try {
			request = new RemoteRequest();
			request.ejbObject = this;
			request.methodType = 0;
			try {
				container.preInvoke(request);
				RemoteServiceBean bean = (RemoteServiceBean) request.ejbContext.ejbBean;				
				Object[] args = {target, command, params};
				try {
					try {
						EJBSecurity.setEJBSecurityContext("brariza.framework.online", bean, args, null);
						securityContextSet = true;
					} 
					catch (Throwable e) {
						throw new JeusRuntimeException("internal error during setEJBSecurityContext", e);
					}
					try {
						// Checks the local-view permission, built from IRemoteServiceLocal rather
						// than IRemoteService.
						EJBSecurity.checkEJBMethodPermission(invokeLocalPermission);
					} 
					catch (jeus.security.base.SecurityException e) { 
						// EJBException is a RuntimeException, so after the logging catch and the
						// Throwable handler it leaves through the RuntimeException branch
						// unchanged.
						throw new EJBException("authorization failed for the method "+ "invoke(java.lang.String,java.lang.String,java.io.Serializable[])", e);
					} 
					catch (ServiceException e) { 
						throw new JeusRuntimeException("internal error during checkEJBMethodPermission", e);
					}
					try {
						if (sub != null) {
							EJBSecurity.setEJBRunAsIdentity(sub);
						}
					} 
					catch (Exception e) { 
						logger.log(Level.WARNING, "problem in handling the request", e);
						// The cause is not attached, so only the logged warning keeps the original
						// exception.
						throw new EJBException("run-as-principal setting failed for the moethod invoke(java.lang.String,java.lang.String,java.io.Serializable[])"); 
					}
				} 
				catch (EJBException ee) { 
					logger.log(Level.WARNING, "problem in handling the request", ee);
					throw ee; 
				}
				// The same bean method serves both views; only the permission and the exception
				// types differ.
				obj = bean.invoke(target, command, params);
			}
			catch (Throwable throwable) {
				request.exception = throwable;
				logger.log(Level.WARNING, "problem in handling the request", throwable);	
			} 
			finally {
				try {
					container.postInvoke(request);
				}
				catch (Throwable throwable) {
					request.exception = throwable;
				}
			}	
			try {
				if (sub != null) { EJBSecurity.clearEJBRunAsIdentity(); }
				if (securityContextSet) { EJBSecurity.clearEJBSecurityContext(); }				
			}
			catch (Throwable throwable) {
				// As in invoke, this skips the pop and the recorded exception.
				throw new JeusRuntimeException("internal error during checkEJBMethodPermission", throwable);	
			}
			ExecutionContextStack.pop();
			if (request.exception != null) {
				if (request.exception instanceof TransactionRolledbackException) { throw (TransactionRolledbackException) request.exception; }
				else if (request.exception instanceof TransactionRequiredException) { throw (TransactionRequiredException) request.exception; }
				else if (request.exception instanceof NoSuchObjectException) { throw (NoSuchObjectException) request.exception; }
				else if (request.exception instanceof RemoteException) { throw (RemoteException) request.exception; }
				else if (request.exception instanceof RuntimeException) { throw (RuntimeException) request.exception; }
				else { throw new RemoteException("Unexpected exception", request.exception); } 			
			}
		} 
		finally {
			container.decActiveThreadCount();
		}
		return obj;
	}
	
	/**
	 * Mirrors remove for the local view, with removeLocalPermission and the flag set to true.
	 */
	public void __remove() throws RemoveException, RemoteException {
		ExecutionContextStack.push(container.getContextMap());
		container.setRunAsName();
		RemoteRequest request = new RemoteRequest();
		request.methodType = 4;
		try {
			innerRemove(request, nullObjectArray, removeLocalPermission, true);
		} 
		finally {
			ExecutionContextStack.pop();
		}
	}
	
	/**
	 * These getters return the permissions built at class load that this class never checks
	 * itself.
	 */
	public EJBMethodPermission getGetEJBHomeRsc() { return getEJBHomePermission; }
	public EJBMethodPermission getGetHandleRsc() { return getHandlePermission; }
	public EJBMethodPermission getIsIdenticalRRsc() { return isIdenticalRemotePermission; }
	public EJBMethodPermission getGetPrimaryKeyRRsc() { return getPrimaryKeyRemotePermission; }
	public EJBMethodPermission getGetEJBLocalHomeRsc() { return getEJBLocalHomePermission; }
	public EJBMethodPermission getIsIdenticalLRsc() { return isIdenticalLocalPermission; }
	public EJBMethodPermission getGetPrimaryKeyLRsc() { return getPrimaryKeyLocalPermission; }
	/**
	 * Always 2; nothing in this class changes type.
	 */
	public int __jeus_getType() { return type; }
	
	/**
	 * Does no setup of its own; all instance state used by the calls comes from the supertypes.
	 */
	public erviceObjectImpl511495968() throws RemoteException {
	}
}
