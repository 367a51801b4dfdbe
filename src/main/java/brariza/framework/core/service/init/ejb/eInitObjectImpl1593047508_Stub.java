/*
 * Client-side proxy for the five EJBObject operations of IIocInit: remove, isIdentical,
 * getPrimaryKey, getHandle and getEJBHome. Each method runs the same sequence on a RemoteRef: it
 * opens a call for its entry in the operations table, runs the client interceptors, marshals any
 * argument and invokes. It then runs the after-interceptors, unmarshals the result and releases
 * the call. When clusterSupport is set, each attempt first takes the current export name and stub
 * from it under its lock, and a RemoteException is handed to it, after which the attempt repeats
 * unless it throws. Server-side failures are then unwrapped or rethrown so callers see only
 * declared exceptions, runtime exceptions or RemoteException.
 */
package brariza.framework.core.service.init.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import jeus.ejb.bean.rmi.RMIStub;

public final class eInitObjectImpl1593047508_Stub extends RMIStub implements IIocInit {
	/* operation declarations */
	private static final Operation[] operations = {
		new Operation("void remove()"),
		new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
		new Operation("java.lang.Object getPrimaryKey()"),
		new Operation("javax.ejb.Handle getHandle()"),
		new Operation("javax.ejb.EJBHome getEJBHome()")
	};

	/* interface hash */
	private static final long interfaceHash = 6908637926458823326L;

	/* constructors */
	public eInitObjectImpl1593047508_Stub() {
	}

	/**
	 * Binds the stub to the remote reference that each call is opened on when clusterSupport is
	 * absent.
	 */
	public eInitObjectImpl1593047508_Stub(RemoteRef ref) {
		super(ref);
	}

	/* EJBObject methods */
	public void remove() throws RemoteException, RemoveException
	{
		try {
		    RemoteObject target = this;  // target of the call invocation
		    String localModuleName = null;
		    
		    // Each pass is one attempt; the loop ends through the break below (or a return in the
		    // other methods), or by an exception escaping the inner catch.
		    while (true) {
		        // With clustering, the target and the module name used to report failures are
		        // re-read on every attempt and read together under its lock, so a retry goes to
		        // whatever stub clusterSupport holds at that moment.
		        if (clusterSupport != null) {
		            synchronized (clusterSupport) {
		                localModuleName = clusterSupport.getExportName();
		                target = (RemoteObject) clusterSupport.getStub();
		            }
		        }
		    	RemoteRef ref = target.getRef();
		    	try {
		    		// Opens a call for operation 0, void remove(), tagged with interfaceHash.
		    		RemoteCall call = ref.newCall(target, operations, 0, interfaceHash);
		    		callClientInterceptors(call);
		    		try { 
		    		    // The argument stream is requested even with no arguments, keeping the
		    		    // same call sequence as isIdentical, which does write to it.
		    		    call.getOutputStream();
		    
		    			ref.invoke(call);
		    		} catch (Exception ex) {
		    			// Any failure while marshalling or invoking is recorded through
		    			// setException before propagating, so the after-interceptors below are
		    			// skipped for that call.
		    			setException(ex);
		    			throw ex;
		    		}
		    		callAfterClientInterceptors(call);
		    		try {
		    			// Nothing is read for a void result; an IOException from opening the
		    			// stream still surfaces as UnmarshalException.
		    			call.getInputStream();
		    
		    		} catch (IOException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} finally {
		    			// Runs on success and on unmarshalling failure alike, releasing the call.
		    			ref.done(call);
		    		}
		    		break;
		    	} catch (RemoteException e) {
		    	    // Without clustering the failure goes straight to the outer handlers; with it,
		    	    // handleException decides, and a normal return from it restarts the loop with
		    	    // a freshly read target.
		    	    if (clusterSupport != null) 
		    	        clusterSupport.handleException(e, localModuleName, false);
		    	    else
		    	        throw e;
		    	}
		    }    	    
		} catch (ServerException e) {
			// A ServerException whose detail is a RemoteException is replaced by that detail; this
			// catch must precede the RemoteException one because ServerException is a subclass of
			// it.
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException)e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
			throw e;
        } catch (RemoveException e) {
            throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public boolean isIdentical(EJBObject object) throws RemoteException
	{
		try {
		    RemoteObject target = this;  // target of the call invocation
		    String localModuleName = null;
		    
		    while (true) {
		        if (clusterSupport != null) {    
		            synchronized (clusterSupport) {
		                localModuleName = clusterSupport.getExportName();
		                target = (RemoteObject) clusterSupport.getStub();
		            }    
		        }
		    	RemoteRef ref = target.getRef();
		    	try {
		    		RemoteCall call = ref.newCall(target, operations, 1, interfaceHash);
		    		callClientInterceptors(call);
		    		try { 
		                ObjectOutput out = call.getOutputStream();
		    
		    			// The EJBObject argument is the only value any method in this stub
		    			// marshals.
		    			out.writeObject(object);
		    			ref.invoke(call);
		    		} catch (Exception ex) {
		    			setException(ex);
		    			throw ex;
		    		}
		    		callAfterClientInterceptors(call);
		    		try {
		    		    ObjectInput in = call.getInputStream();

		    			boolean result;
		    			// The answer is read as a primitive boolean, matching the declared return
		    			// type.
		    			result = in.readBoolean();
		    			
		    			return result;
		    			
		    		} catch (IOException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} finally {
		    			ref.done(call);
		    		}
		    	} catch (RemoteException e) {
		    	    if (clusterSupport != null) 
		    	        clusterSupport.handleException(e, localModuleName, false);
		    	    else
		    	        throw e;
		    	}
		    }    	    
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException)e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Object getPrimaryKey() throws RemoteException
	{
		try {
		    RemoteObject target = this;  // target of the call invocation
		    String localModuleName = null;
		    
		    while (true) {
		        if (clusterSupport != null) {    
		            synchronized (clusterSupport) {    
		                localModuleName = clusterSupport.getExportName();
		                target = (RemoteObject) clusterSupport.getStub();
		            }
		        }
		    	RemoteRef ref = target.getRef();
		    	try {
		    		RemoteCall call = ref.newCall(target, operations, 2, interfaceHash);
		    		callClientInterceptors(call);
		    		try { 
		    		    call.getOutputStream();
		    
		    			ref.invoke(call);
		    		} catch (Exception ex) {
		    			setException(ex);
		    			throw ex;
		    		}
		    		callAfterClientInterceptors(call);
		    		try {
		    			ObjectInput in = call.getInputStream();
		    
		    			Object result;
		    			// readObject can also fail with ClassNotFoundException when the key's
		    			// class is absent on this side; both failures become UnmarshalException.
		    			result = in.readObject();
		    			
		    			return result;
		    			
		    		} catch (IOException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} catch (ClassNotFoundException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} finally {
		    			ref.done(call);
		    		}
		    	} catch (RemoteException e) {
		    	    if (clusterSupport != null) 
		    	        clusterSupport.handleException(e, localModuleName, false);
		    	    else
		    	        throw e;
		    	}
		    }    	    
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException)e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Handle getHandle() throws RemoteException
	{
		try {
		    RemoteObject target = this;  // target of the call invocation
		    String localModuleName = null;
		    
		    while (true) {
		        if (clusterSupport != null) {    
		            synchronized (clusterSupport) {
		                localModuleName = clusterSupport.getExportName();
		                target = (RemoteObject) clusterSupport.getStub();
		            }    
		        }
		    	RemoteRef ref = target.getRef();
		    	try {
		    		RemoteCall call = ref.newCall(target, operations, 3, interfaceHash);
		    		callClientInterceptors(call);
		    		try { 
		    		    call.getOutputStream();
			    
		    			ref.invoke(call);
		    		} catch (Exception ex) {
		    			setException(ex);
		    			throw ex;
		    		}
		    		callAfterClientInterceptors(call);
		    		try {
		    			ObjectInput in = call.getInputStream();
		    
		    			Handle result;
		    			// If the server returns something other than a Handle, the
		    			// ClassCastException is a RuntimeException, so the outer handler rethrows
		    			// it unchanged after done has run.
		    			result = (Handle) in.readObject();
		    			
		    			return result;
		    			
		    		} catch (IOException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} catch (ClassNotFoundException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} finally {
		    			ref.done(call);
		    		}
		    	} catch (RemoteException e) {
		    	    if (clusterSupport != null) 
		    	        clusterSupport.handleException(e, localModuleName, false);
		    	    else
		    	        throw e;
		    	}
		    }    	    
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException)e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public EJBHome getEJBHome() throws RemoteException
	{
		try {
		    RemoteObject target = this;  // target of the call invocation
		    String localModuleName = null;
		    
		    while (true) {
		        if (clusterSupport != null) {    
		            synchronized (clusterSupport) {
		                localModuleName = clusterSupport.getExportName();
		                target = (RemoteObject) clusterSupport.getStub();
		            }
		        }
		    	
		    	RemoteRef ref = target.getRef();
		    	try {
		    		RemoteCall call = ref.newCall(target, operations, 4, interfaceHash);
		    		callClientInterceptors(call);
		    		try { 
		    		    call.getOutputStream();
		    
		    			ref.invoke(call);
		    		} catch (Exception ex) {
		    			setException(ex);
		    			throw ex;
		    		}
		    		callAfterClientInterceptors(call);
		    		try {
		    			ObjectInput in = call.getInputStream();
		    
		    			EJBHome result;
		    			// As in getHandle, a wrong type surfaces as an unwrapped
		    			// ClassCastException.
		    			result = (EJBHome) in.readObject();
		    			
		    			return result;
		    			
		    		} catch (IOException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} catch (ClassNotFoundException e) {
		    			throw new UnmarshalException("error unmarshalling return", e);
		    		} finally {
		    			ref.done(call);
		    		}
		    	} catch (RemoteException e) {
		    	    if (clusterSupport != null) 
		    	        clusterSupport.handleException(e, localModuleName, false);
		    	    else
		    	        throw e;
		    	}
		    }    	    
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException)e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			// Only checked exceptions that are not RemoteException reach here, such as those
			// rethrown from the invocation block.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
