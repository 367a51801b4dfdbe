/*
 * Receives remote calls for ceFacadeHomeImpl734421044 and routes each one to the matching home
 * method by its method number. The number indexes the operations array: 0 and 1 are the two remove
 * overloads, 2 is getHomeHandle, 3 is getEJBMetaData and 4 is create. Every case follows the same
 * order: run the server interceptor, read the arguments, release the input stream, call the
 * implementation and report any failure through exceptionOccurred. It then runs the
 * after-interceptor, writes any result and finishes with handleFinally on every path. Runtime
 * failures other than EJBException are logged to the implementation class's logger and rethrown.
 */
package brariza.framework.core.service.facade.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.SkeletonMismatchException;
import java.util.logging.Level;

import javax.ejb.EJBException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.bean.rmi.RMISkeleton;

public final class ceFacadeHomeImpl734421044_Skel extends RMISkeleton {

    // Operations array
    private  static final Operation[] operations = new Operation[]
    {
        new Operation("void remove(javax.ejb.Handle)"),
        new Operation("void remove(java.lang.Object)"),
        new Operation("javax.ejb.HomeHandle getHomeHandle()"),
        new Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
        new Operation("brariza.framework.core.service.facade.ejb.IEjbFacade create()")		
    };	
    
    /**
     * A clone is returned, so callers cannot reorder the shared array that the method numbers in
     * dispatch depend on.
     */
    public Operation[] getOperations() {
	try {
	    return ceFacadeHomeImpl734421044_Skel.operations.clone();
	} catch (Throwable t) {
	    // rethrow lets any Throwable escape from this method without a throws clause.
	    throw rethrow(t);
	}
    }

    // Interface hash
    public static final long interfaceHash = 7624186475789451330L;

    // Call dispatching
    
    public void dispatch(final Remote remote, RemoteCall call, final int methodnum,
                         final long hash) throws Exception {
        // A caller built against a different interface is stopped with SkeletonMismatchException
        // before anything else runs.
        if (hash != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // A remote object of any other type fails here with ClassCastException, which happens
        // outside the logging try below.
        final ceFacadeHomeImpl734421044 impl = (ceFacadeHomeImpl734421044) remote;
		
		if (impl instanceof RMIInterceptorProvider) {
		    this.setServerInterceptor(impl);
		}
        
	try {
	    switch (methodnum) {
		case 0: 
		    try {
			Handle arg1 = null;
			try {
			    // The interceptor runs before the arguments are read, so its failure is reported
			    // as an UnmarshalException, just like a bad argument.
			    this.callServerInterceptor(call);
			    
			    // Unmarshal arguments
			    final ObjectInput in = call.getInputStream();
			    // The single argument is read as a Handle; an object of another type fails the
			    // cast and becomes an UnmarshalException.
			    arg1 = (Handle) in.readObject();
			} catch (java.lang.Exception e) {
			    throw new UnmarshalException("error unmarshalling arguments",
							 e);
			} finally {
			    // The stream is released in finally, so it is freed even when reading fails.
			    call.releaseInputStream();
			}
			try {
			    impl.remove(arg1);
			} catch (java.lang.Exception e) {
			    try {
				// If exceptionOccurred throws, that throwable propagates in place of e; if it
				// returns normally, the original exception is rethrown.
				this.exceptionOccurred(e);
			    } catch (Throwable t) {
				if (t instanceof Exception) {
				    throw (Exception) t;
				}
				throw (Error) t;
			    }
			    throw e;
			}
			try {
			    // remove returns nothing, so the after-interceptor runs and nothing is written to
			    // the output.
			    callAfterServerInterceptor(call);
			} catch (IOException e) {
			    throw new MarshalException("error marshalling return",
						       e);
			}
		    } finally {
			handleFinally();
		    }
		    break;
		    
		case 1: 
		    try {
			java.lang.Object arg1 = null;
			try {
			    this.callServerInterceptor(call);
			    
			    // Unmarshal arguments
			    final ObjectInput in = call.getInputStream();
			    // The key is read as a plain Object because any type is accepted here;
			    // ceFacadeHomeImpl734421044.remove(Object) then rejects it with RemoveException.
			    arg1 = in.readObject();
			} catch (java.lang.Exception e) {
			    throw new UnmarshalException("error unmarshalling arguments",
							 e);
			} finally {
			    call.releaseInputStream();
			}
			try {
			    impl.remove(arg1);
			} catch (java.lang.Exception e) {
			    try {
				this.exceptionOccurred(e);
			    } catch (Throwable t) {
				if (t instanceof Exception) {
				    throw (Exception) t;
				}
				throw (Error) t;
			    }
			    throw e;
			}
			try {
			    callAfterServerInterceptor(call);
			} catch (IOException e) {
			    throw new MarshalException("error marshalling return",
						       e);
			}
		    } finally {
			handleFinally();
		    }
		    break;
		    
		case 2: 
		    try {
			try {
			    this.callServerInterceptor(call);
			    // The input stream is fetched and released, as in the cases with arguments, even
			    // though getHomeHandle takes none.
			    call.getInputStream();
			} catch (java.lang.Exception e) {
			    throw new UnmarshalException("error unmarshalling arguments",
							 e);
			} finally {
			    call.releaseInputStream();
			}
			final HomeHandle res;
			try {
			    res = impl.getHomeHandle();
			} catch (java.lang.Exception e) {
			    try {
				this.exceptionOccurred(e);
			    } catch (Throwable t) {
				if (t instanceof Exception) {
				    throw (Exception) t;
				}
				throw (Error) t;
			    }
			    throw e;
			}
			try {
			    // Marshal result
			    final ObjectOutput out = callAfterServerInterceptor(call);
			    out.writeObject(res);
			} catch (IOException e) {
			    throw new MarshalException("error marshalling return",
						       e);
			}
		    } finally {
			handleFinally();
		    }
		    break;
		    
		case 3: 
		    try {
			try {
			    this.callServerInterceptor(call);
			    call.getInputStream();
			} catch (java.lang.Exception e) {
			    throw new UnmarshalException("error unmarshalling arguments",
							 e);
			} finally {
			    call.releaseInputStream();
			}
			final EJBMetaData res;
			try {
			    res = impl.getEJBMetaData();
			} catch (java.lang.Exception e) {
			    try {
				this.exceptionOccurred(e);
			    } catch (Throwable t) {
				if (t instanceof Exception) {
				    throw (Exception) t;
				}
				throw (Error) t;
			    }
			    throw e;
			}
			try {
			    // Marshal result
			    final ObjectOutput out = callAfterServerInterceptor(call);
			    out.writeObject(res);
			} catch (IOException e) {
			    throw new MarshalException("error marshalling return",
						       e);
			}
		    } finally {
			handleFinally();
		    }
		    break;
		    
		case 4: 
		    try {
			try {
			    this.callServerInterceptor(call);
			    call.getInputStream();
			} catch (java.lang.Exception e) {
			    throw new UnmarshalException("error unmarshalling arguments",
							 e);
			} finally {
			    call.releaseInputStream();
			}
			final brariza.framework.core.service.facade.ejb.IEjbFacade res;
			try {
			    // For a remote caller, this returns the IIOP or RMI stub chosen in create(), and
			    // that stub is what gets serialized back.
			    res = impl.create();
			} catch (java.lang.Exception e) {
			    try {
				this.exceptionOccurred(e);
			    } catch (Throwable t) {
				if (t instanceof Exception) {
				    throw (Exception) t;
				}
				throw (Error) t;
			    }
			    throw e;
			}
			try {
			    // Marshal result
			    final ObjectOutput out = callAfterServerInterceptor(call);
			    out.writeObject(res);
			} catch (IOException e) {
			    throw new MarshalException("error marshalling return",
						       e);
			}
		    } finally {
			handleFinally();
		    }
		    break;
		    
		default: 
		    // Numbers outside 0 to 4 are rejected; because UnmarshalException is checked, the
		    // outer catch neither logs nor wraps it.
		    throw new UnmarshalException("invalid method number");
		    
	    }
	} catch (RuntimeException re) {
	    // EJBException passes through without a log entry, while every other runtime exception is
	    // logged once here and then rethrown.
	    if (!(re instanceof EJBException)) {
		ceFacadeHomeImpl734421044.logger.log(Level.WARNING,
						"a problem in dispatch()", re);
	    }
	    throw re;
	}
    }

  /*
   * Rethrows the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The unchecked cast is erased at run time, and T is inferred as RuntimeException at the call
    // site, so a checked Throwable passes through undeclared.
    throw (T) t;
  }
}
