/*
 * Serves the stateless session bean's remote and local entry points on the JEUS container. invoke
 * and __invoke each wrap one call to EjbFacadeBean.invoke, while remove and __remove hand removal
 * to the inherited innerRemove. An invocation pushes the container's context map, sets the run-as
 * name and counts the thread as active. It then obtains the bean through container.preInvoke, sets
 * the security context, checks the method permission and sets the run-as identity. After calling
 * the bean it runs postInvoke, clears the security state, pops the context and rethrows any stored
 * failure. The static EJBMethodPermission fields are built once in the static initializer and read
 * by these calls and by the getters.
 */
package brariza.framework.core.service.facade.ejb;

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

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseException;

/**
 * 이 클래스는 JEUS가 stateless session bean 형식의 ejb를 생성하기 위해 사용하는 클래스이다.
 *
 */

public final class acadeObjectImpl1866665300 extends EJBStatelessSessionObjectImpl implements IEjbFacade
 {

    /**
     * Remote entry point. It returns the bean's result only if the security steps, the bean call
     * and postInvoke stored no exception. Otherwise the stored Throwable is rethrown, and anything
     * that is not a RemoteException, BaseException or RuntimeException is wrapped in a new
     * RemoteException.
     */
    public IValueObject invoke(IValueObject requestData, IOnlineContext onlineCtx) throws BaseException, RemoteException {
        // setContext for Environment Context
        if (container.suspended) {
            // Checked before the context is pushed or the thread count raised, so a suspended
            // container rejects the call with nothing to undo.
            throw new EJBSuspendException("Services for this ejb bean is currently suspended");
    	}
        // Paired with the pop near the end of the method, after the security state has been
        // cleared.
        ExecutionContextStack.push(this.container.getContextMap());
		// Set only once setEJBSecurityContext succeeds, so clearEJBSecurityContext later runs only
		// when a context was actually set.
		boolean contextSet = false;

		// setIdentity for Run-As
		Subject asSubject = this.container.setRunAsName();

		// increase active thread count
    	container.incActiveThreadCount();
        // The finally of this try lowers the active thread count raised just before, whether the
        // method returns or throws.
        try {
        	// The request carries this object into preInvoke and comes back holding the bean
        	// context; it also holds the failure that decides the outcome at the end.
        	RemoteRequest preRequest = new RemoteRequest();
        	// methodType 0 marks an ordinary business call; the remove methods use 4.
        	preRequest.ejbObject = this; preRequest.methodType = 0;

        	// Stays null if the bean call never completes; in that case an exception has been
        	// stored and is thrown instead of returning it.
        	IValueObject result = null;
        	try {
	        	// Fills preRequest.ejbContext, from which the bean instance is read next. If
	        	// preInvoke throws, the bean is never reached and the catch below stores the
	        	// failure.
	        	container.preInvoke(preRequest);

	        	// Get the newly set bean from EJBContext.
				EjbFacadeBean bean = (EjbFacadeBean) preRequest.ejbContext.ejbBean;

	        	// set EJBSecurityContext
				Object[] methodArgs = new Object[] {requestData, onlineCtx};

			// The security steps run in a fixed order: context, then permission check, then run-as
			// identity, because the permission check works on the context set first. Only
			// RemoteExceptions are logged at the inner catch. A JeusRuntimeException is unchecked,
			// so it is not a RemoteException and goes straight to the outer catch.
			try {
				try {
					// Passes the bean and its two arguments under the "brariza.framework.online"
					// name; failure of any kind is wrapped as JeusRuntimeException.
					EJBSecurity.setEJBSecurityContext("brariza.framework.online", bean, methodArgs, null);
					contextSet = true;
				}  catch (Throwable t) {
					throw new JeusRuntimeException("internal error during setEJBSecurityContext", t);
				}

				try {
					// invokePermission is the remote invoke permission built in the static
					// initializer. A security denial becomes a RemoteException naming the method,
					// while a service error becomes a JeusRuntimeException.
					EJBSecurity.checkEJBMethodPermission(invokePermission);
				} catch (jeus.security.base.SecurityException e) {
					throw new RemoteException("authorization failed for the method " + "invoke(brariza.framework.core.data.IValueObject,brariza.framework.core.data.IOnlineContext)", e);
				}  catch (ServiceException e) {
					throw new JeusRuntimeException("internal error during checkEJBMethodPermission", e);
				}

				try {
					// setRunAsID for Run-As
					if (asSubject != null) {
						// Only when setRunAsName returned a subject; the same null test decides
						// whether the identity is cleared after the call.
						EJBSecurity.setEJBRunAsIdentity(asSubject);
					}
				} catch (Exception e) {
					logger.log(Level.WARNING,"problem in handling the request",e);
					throw new RemoteException("run-as-principal setting failed for the moethod " + "invoke(brariza.framework.core.data.IValueObject,brariza.framework.core.data.IOnlineContext)");
				}
			} catch (RemoteException e) {
				logger.log(Level.WARNING,"problem in handling the request",e); throw e;
			}

			// Reached only after all three security steps succeeded; whatever the bean throws
			// lands in the catch below.
			result = bean.invoke(requestData, onlineCtx);
			} catch (Throwable t) {
				// Any failure from the security setup or the bean call is stored rather than
				// thrown, so postInvoke still runs and sees it; it is rethrown only after the
				// security context is cleared. A failure of postInvoke itself is stored the same way.
				preRequest.exception = t;
				logger.log(Level.WARNING,"problem in handling the request",t);
			} finally {
				try {
					// Runs on success and failure alike, seeing any exception already stored in
					// preRequest. A failure of postInvoke overwrites the stored exception, so the
					// earlier one is no longer rethrown.
					container.postInvoke(preRequest);
				} catch (Throwable t) {
					preRequest.exception = t;
				}
			}

    		// Undoes the security setup in reverse order, run-as identity first and then the
    		// security context, before the context map is popped.
    		try {
         		// Remove run-as-id for Run-As
         		if (asSubject != null) {
         			EJBSecurity.clearEJBRunAsIdentity();
             	}

         		// Remove EJBSecurityContext
	        	if (contextSet) {
	         		EJBSecurity.clearEJBSecurityContext();
        		}
	    	} catch(Throwable t) {
	        	throw new JeusRuntimeException("internal error during checkEJBMethodPermission", t);
	    	}

	    	// Remove context for Environment Context
            ExecutionContextStack.pop();

            // Example: an AssertionError from the bean is stored, survives postInvoke if
            // postInvoke does not throw, and matches no branch but the last because it is neither
            // a RemoteException nor a RuntimeException. It is therefore wrapped in a
            // RemoteException with the error as cause.
            if (preRequest.exception == null) {
            	return result;
            } else {
            	// Each branch rethrows the same object. The casts only let the compiler match the
            	// declared throws clause.
            	if (preRequest.exception instanceof TransactionRolledbackException) {
            		throw (TransactionRolledbackException)preRequest.exception;
            	} else if (preRequest.exception instanceof TransactionRequiredException) {
            		throw (TransactionRequiredException)preRequest.exception;
            	} else if (preRequest.exception instanceof NoSuchObjectException) {
            		throw (NoSuchObjectException)preRequest.exception;
            	} else if (preRequest.exception instanceof RemoteException) {
					throw (RemoteException)preRequest.exception;
				} else if (preRequest.exception instanceof BaseException) {
					throw (BaseException)preRequest.exception;
				} else if (preRequest.exception instanceof RuntimeException) {
            		throw (RuntimeException)preRequest.exception;
            	} else {
            		throw new RemoteException("Unexpected exception",preRequest.exception);
            	}
            }
        } finally {
        	container.decActiveThreadCount();
        }
    }

    /**
     * Remote removal. It pushes the context map and sets the run-as name like invoke, but skips
     * the suspension check and thread counting. The rest is delegated to innerRemove with
     * removePermission and false; __remove differs only in those two arguments.
     */
    public void remove() throws RemoveException, RemoteException {
    	// setContext for Environment Context
        ExecutionContextStack.push(this.container.getContextMap());

		// setIdentity for Run-As
		this.container.setRunAsName();
		RemoteRequest request = new RemoteRequest();
		request.methodType = 4; // 4: for remove type.
		// The pop in finally runs even when innerRemove throws, keeping the context stack
		// balanced.
		try {
			innerRemove(request, nullObjectArray, removePermission, false);
		} finally {
			// Remove context for Environment Context
			ExecutionContextStack.pop();
		}
    }

    /**
     * Same sequence as invoke, but it checks localInvokePermission. Suspension, authorization
     * denial and run-as failure raise EJBException rather than EJBSuspendException or
     * RemoteException, and the inner catch logs EJBExceptions. Stored failures are rethrown by the
     * same rules as invoke.
     */
    public IValueObject __invoke(IValueObject requestData, IOnlineContext onlineCtx) throws BaseException, RemoteException {
        // setContext for Environment Context
        if (container.suspended) {
            throw new EJBException("Services for this ejb bean is currently suspended");
       }
        ExecutionContextStack.push(this.container.getContextMap());
		boolean contextSet = false;

		// setIdentity for Run-As
		Subject asSubject = this.container.setRunAsName();

		// increase active thread count
    	container.incActiveThreadCount();
        try {
        	RemoteRequest preRequest = new RemoteRequest();
        	preRequest.ejbObject = this; preRequest.methodType = 0;

        	IValueObject result = null;
        	try {
	        	container.preInvoke(preRequest);

	        	// Get the newly set bean from EJBContext.
				EjbFacadeBean bean = (EjbFacadeBean) preRequest.ejbContext.ejbBean;

	        	// set EJBSecurityContext
				Object[] methodArgs = new Object[] {requestData, onlineCtx};

			try {
				try {
					EJBSecurity.setEJBSecurityContext("brariza.framework.online", bean, methodArgs, null);
					contextSet = true;
				}  catch (Throwable t) {
					throw new JeusRuntimeException("internal error during setEJBSecurityContext", t);
				}

				try {
					// Uses the permission built from IEjbFacadeLocal's invoke, not the remote one
					// used by invoke.
					EJBSecurity.checkEJBMethodPermission(localInvokePermission);
				} catch (jeus.security.base.SecurityException e) {
					throw new EJBException("authorization failed for the method " + "invoke(brariza.framework.core.data.IValueObject,brariza.framework.core.data.IOnlineContext)", e);
				}  catch (ServiceException e) {
					throw new JeusRuntimeException("internal error during checkEJBMethodPermission", e);
				}

				try {
					// setRunAsID for Run-As
					if (asSubject != null) {
						EJBSecurity.setEJBRunAsIdentity(asSubject);
					}
				} catch (Exception e) {
					logger.log(Level.WARNING,"problem in handling the request",e);
					throw new EJBException("run-as-principal setting failed for the moethod " + "invoke(brariza.framework.core.data.IValueObject,brariza.framework.core.data.IOnlineContext)");
				}
			} catch (EJBException e) {
				logger.log(Level.WARNING,"problem in handling the request",e); throw e;
			}

			result = bean.invoke(requestData, onlineCtx);
			} catch (Throwable t) {
				preRequest.exception = t;
				logger.log(Level.WARNING,"problem in handling the request",t);
			} finally {
				try {
					container.postInvoke(preRequest);
				} catch (Throwable t) {
					preRequest.exception = t;
				}
			}

    		try {
         		// Remove run-as-id for Run-As
         		if (asSubject != null) {
         			EJBSecurity.clearEJBRunAsIdentity();
             	}

         		// Remove EJBSecurityContext
	        	if (contextSet) {
	         		EJBSecurity.clearEJBSecurityContext();
        		}
	    	} catch(Throwable t) {
	        	throw new JeusRuntimeException("internal error during checkEJBMethodPermission", t);
	    	}

	    	// Remove context for Environment Context
            ExecutionContextStack.pop();

            // As in invoke, a stored failure outranks the result, even if the bean call itself
            // returned normally and only postInvoke failed.
            if (preRequest.exception == null) {
            	return result;
            } else {
            	if (preRequest.exception instanceof TransactionRolledbackException) {
            		throw (TransactionRolledbackException)preRequest.exception;
            	} else if (preRequest.exception instanceof TransactionRequiredException) {
            		throw (TransactionRequiredException)preRequest.exception;
            	} else if (preRequest.exception instanceof NoSuchObjectException) {
            		throw (NoSuchObjectException)preRequest.exception;
            	} else if (preRequest.exception instanceof RemoteException) {
					throw (RemoteException)preRequest.exception;
				} else if (preRequest.exception instanceof BaseException) {
					throw (BaseException)preRequest.exception;
				} else if (preRequest.exception instanceof RuntimeException) {
            		throw (RuntimeException)preRequest.exception;
            	} else {
            		throw new RemoteException("Unexpected exception",preRequest.exception);
            	}
            }
        } finally {
        	container.decActiveThreadCount();
        }
    }

    /**
     * Local removal. It follows the same steps as remove, passing localRemovePermission and true
     * to innerRemove.
     */
    public void __remove() throws RemoveException, RemoteException {
    	// setContext for Environment Context
        ExecutionContextStack.push(this.container.getContextMap());

		// setIdentity for Run-As
		this.container.setRunAsName();
		RemoteRequest request = new RemoteRequest();
		request.methodType = 4; // 4: for remove type.
		try {
			innerRemove(request, nullObjectArray, localRemovePermission, true);
		} finally {
			// Remove context for Environment Context
			ExecutionContextStack.pop();
		}
    }


	/**
	 * Static and shared by every instance; assigned once in the static initializer and never
	 * reassigned in this class. transient has no effect on a static field, since static fields are
	 * not serialized.
	 */
	private static transient EJBMethodPermission invokePermission;

	private static transient EJBMethodPermission removePermission;

	private static transient EJBMethodPermission localInvokePermission;

	private static transient EJBMethodPermission localRemovePermission;

	/**
	 * This and the six fields below it are read only through the getters in this class, not by the
	 * invoke or remove paths.
	 */
	private static transient EJBMethodPermission getEJBHomeRsc;

	private static transient EJBMethodPermission getHandleRsc;

	private static transient EJBMethodPermission isIdenticalRRsc;

	private static transient EJBMethodPermission getPrimaryKeyRRsc;

	private static transient EJBMethodPermission getEJBLocalHomeRsc;

	private static transient EJBMethodPermission isIdenticalLRsc;

	private static transient EJBMethodPermission getPrimaryKeyLRsc;

	public acadeObjectImpl1866665300() throws RemoteException {
		super();
	}

	/**
	 * Permission for the remote getEJBHome method
	 */
	public EJBMethodPermission getGetEJBHomeRsc() {
		return getEJBHomeRsc;
	}

	/**
	 * Permission for the remote getHandle method
	 */
	public EJBMethodPermission getGetHandleRsc() {
		return getHandleRsc;
	}

	/**
	 * Permission for the remote isIdentical method
	 */
	public EJBMethodPermission getIsIdenticalRRsc() {
		return isIdenticalRRsc;
	}

	/**
	 * Permission for the remote getPrimaryKey method
	 */
	public EJBMethodPermission getGetPrimaryKeyRRsc() {
		return getPrimaryKeyRRsc;
	}

	/**
	 * Permission for the local getEJBLocalHome method
	 */
	public EJBMethodPermission getGetEJBLocalHomeRsc() {
		return getEJBLocalHomeRsc;
	}

	/**
	 * Permission for the local isIdentical method
	 */
	public EJBMethodPermission getIsIdenticalLRsc() {
		return isIdenticalLRsc;
	}

	/**
	 * Permission for the local getPrimaryKey method
	 */
	public EJBMethodPermission getGetPrimaryKeyLRsc() {
		return getPrimaryKeyLRsc;
	}

	/**
	 * Returns 2, assigned at the end of the static initializer; the field is static, so every
	 * instance reports the same value.
	 */
	public int __jeus_getType() {
		return type;
	}

	// bean type code reported to JEUS
	private static int type;

	static {

		// Each block looks up one interface method and wraps it in an EJBMethodPermission with the
		// bean name "brariza.online.ServiceFacade". Methods of IEjbFacade use "Remote" and methods
		// of IEjbFacadeLocal use "Local". A missing method is rethrown as RuntimeException, which
		// fails class initialization, so the class cannot be used at all.
		try {

			Class bean = IEjbFacade.class;
            // The two parameter types must match IEjbFacade's invoke exactly. Any other signature
            // throws NoSuchMethodException and stops class initialization.
            Method m =  bean.getMethod("invoke",IValueObject.class,
            		IOnlineContext.class);
			invokePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			// Only the message is carried into the RuntimeException; the stack trace reaches the
			// output through printStackTrace just above.
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacade.class;
			Method m = bean.getMethod("remove");
			removePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {

			// Local permissions are built from IEjbFacadeLocal with the "Local" interface name, so
			// the remote and local invoke permissions stay distinct.
			Class bean = IEjbFacadeLocal.class;
            Method m =  bean.getMethod("invoke",IValueObject.class,
            		IOnlineContext.class);
			localInvokePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Local", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacadeLocal.class;
			Method m = bean.getMethod("remove");
			localRemovePermission = new EJBMethodPermission("brariza.online.ServiceFacade", "Local", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacade.class;
			Method m = bean.getMethod("getEJBHome");
			getEJBHomeRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacade.class;
			Method m = bean.getMethod("getHandle");
			getHandleRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacade.class;
	        // Remote isIdentical is looked up with an EJBObject parameter; the local lookup below
	        // uses EJBLocalObject, matching each interface's signature.
	        Method m =  bean.getMethod("isIdentical",new Class[]{EJBObject.class});
			isIdenticalRRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacade.class;
			Method m = bean.getMethod("getPrimaryKey");
			getPrimaryKeyRRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Remote", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacadeLocal.class;
			Method m = bean.getMethod("getEJBLocalHome");
			getEJBLocalHomeRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Local", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacadeLocal.class;
			Method m = bean.getMethod("isIdentical",new Class[]{EJBLocalObject.class});

			isIdenticalLRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Local", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		try {
			Class bean = IEjbFacadeLocal.class;
			Method m = bean.getMethod("getPrimaryKey");
			getPrimaryKeyLRsc = new EJBMethodPermission("brariza.online.ServiceFacade", "Local", m);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}

		// Assigned last, so it is set only if every lookup above succeeded; otherwise
		// initialization has already failed.
		type = 2;
	}

}
