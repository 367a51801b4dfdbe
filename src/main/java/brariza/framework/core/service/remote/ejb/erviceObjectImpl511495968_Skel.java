/*
 * Receives remote calls on the server side and routes each one to the matching method of an
 * erviceObjectImpl511495968 instance. dispatch first rejects any call whose interface hash differs
 * from interfaceHash, then picks a branch by operation number, in the same order as the operations
 * table. Each of the six method branches runs the server interceptor, reads its arguments and
 * releases the input stream. It then calls the target method and writes the result to the stream
 * returned by the after-interceptor. handleFinally closes each of those branches, and runtime
 * exceptions other than EJBException are logged before being rethrown.
 */
package brariza.framework.core.service.remote.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.SkeletonMismatchException;
import java.util.logging.Level;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.bean.rmi.RMISkeleton;

public final class erviceObjectImpl511495968_Skel extends RMISkeleton {

  /**
   * Indexed by operation number, from 0 for remove to 5 for getEJBHome. The case labels in
   * dispatch and the stub's own table must keep exactly this order.
   */
  private final static Operation[] operations = {
      new Operation("void remove()"),
      new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
      new Operation("java.lang.Object invoke(java.lang.String, java.lang.String, java.io.Serializable[])"),
      new Operation("java.lang.Object getPrimaryKey()"),
      new Operation("javax.ejb.Handle getHandle()"),
      new Operation("javax.ejb.EJBHome getEJBHome()")

  };

  /**
   * Callers send this value with each call, and dispatch refuses any call that carries a different
   * number, so the stub's copy must hold the same value.
   */
  public final static long interfaceHash = 5907681768527617480L;

  public Operation[] getOperations() {
    try {
      // Returns a copy of the array, so changing the returned array leaves the shared table
      // untouched.
      return operations.clone();
    } catch (Throwable e) {
      // Whatever was thrown passes on unchanged, checked or not; rethrow lets a checked throwable
      // leave without a throws clause.
      throw rethrow(e);
    }
  }

  /**
   * opnum picks the method by its index in operations. For example, opnum 2 reads two Strings and
   * a Serializable array, then calls invoke with them.
   */
  public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
      throws Exception
  {
    // This check comes before any stream is touched, so a mismatched caller gets
    // SkeletonMismatchException and none of its arguments are read.
    if (hash != interfaceHash)
      throw new SkeletonMismatchException("interface hash mismatch");

    // The cast comes before the try below, so a ClassCastException here is neither logged nor
    // handled by the catch at the end.
    erviceObjectImpl511495968 server = (erviceObjectImpl511495968) obj;
    // Only a target that implements RMIInterceptorProvider is registered as the interceptor
    // source.
    if (server instanceof RMIInterceptorProvider)
      setServerInterceptor(server);


    try {
      switch (opnum) {
        case 0:  {
          // void remove()
          try {
            try {
              // The interceptor runs before the stream is obtained. Any failure here or while
              // reading, including a failed cast, is reported as UnmarshalException.
              callServerInterceptor(theCall);
              // remove takes no arguments, but the stream is still obtained and released the same
              // way as in the branches that read arguments.
              theCall.getInputStream();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              // The release sits in finally, so the input stream is given back even when reading
              // fails.
              theCall.releaseInputStream();
            }
            try {
              server.remove();
            } catch (Exception e) {
              try {
                // exceptionOccurred sees the application exception first. If it throws, its
                // throwable replaces the original; otherwise the original e is rethrown below.
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              // Even with no return value, the after-interceptor runs and its stream is requested;
              // an IOException from it becomes MarshalException.
              callAfterServerInterceptor(theCall);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            // Runs whether this branch completes or throws.
            handleFinally();
          }
          break;
        }

        case 1:  {
          // boolean isIdentical(javax.ejb.EJBObject)
          try {
            EJBObject object;
            try {
              callServerInterceptor(theCall);
              ObjectInput in = theCall.getInputStream();
              // The argument arrives as one serialized object. Anything that is not an EJBObject
              // fails the cast and is reported as UnmarshalException.
              object = (EJBObject) in.readObject();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              theCall.releaseInputStream();
            }
            boolean result;
            try {
              result = server.isIdentical(object);
            } catch (Exception e) {
              try {
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              ObjectOutput out = callAfterServerInterceptor(theCall);
              // Written as a primitive boolean, so the caller must read it with readBoolean rather
              // than readObject.
              out.writeBoolean(result);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            handleFinally();
          }
          break;
        }

        case 2:  {
          // java.lang.Object invoke(java.lang.String, java.lang.String, java.io.Serializable[])

          try {
            String target;
            String command;
            Serializable[] params;
            try {
              callServerInterceptor(theCall);
              ObjectInput in = theCall.getInputStream();
              // The three arguments are read in the order the stub writes them: target, then
              // command, then params.
              target = (String) in.readObject();
              command = (String) in.readObject();
              params = (Serializable[]) in.readObject();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              theCall.releaseInputStream();
            }
            Object result;
            try {
              result = server.invoke(target, command, params);
            } catch (Exception e) {
              try {
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              ObjectOutput out = callAfterServerInterceptor(theCall);
              // The result is written as one object, so it must be serializable; otherwise the
              // IOException becomes MarshalException.
              out.writeObject(result);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            handleFinally();
          }
          break;
        }

        case 3:  {
          // java.lang.Object getPrimaryKey()

          try {
            try {
              callServerInterceptor(theCall);
              theCall.getInputStream();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              theCall.releaseInputStream();
            }
            Object result;
            try {
              result = server.getPrimaryKey();
            } catch (Exception e) {
              try {
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              ObjectOutput out = callAfterServerInterceptor(theCall);
              out.writeObject(result);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            handleFinally();
          }
          break;
        }

        case 4:  {
          // javax.ejb.Handle getHandle()
          try {
            try {
              callServerInterceptor(theCall);
              theCall.getInputStream();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              theCall.releaseInputStream();
            }
            Handle result;
            try {
              result = server.getHandle();
            } catch (Exception e) {
              try {
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              ObjectOutput out = callAfterServerInterceptor(theCall);
              out.writeObject(result);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            handleFinally();
          }
          break;
        }

        case 5:  {
          // javax.ejb.EJBHome getEJBHome()
          try {
            try {
              callServerInterceptor(theCall);
              theCall.getInputStream();
            } catch (Exception e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
              theCall.releaseInputStream();
            }
            EJBHome result;
            try {
              result = server.getEJBHome();
            } catch (Exception e) {
              try {
                exceptionOccurred(e);
              } catch (Throwable t) {
                if (t instanceof Exception)
                  throw (Exception) t;
                throw (Error) t;
              }
              throw e;
            }
            try {
              ObjectOutput out = callAfterServerInterceptor(theCall);
              out.writeObject(result);
            } catch (IOException e) {

              throw new MarshalException("error marshalling return", e);
            }
          } finally {
            handleFinally();
          }
          break;
        }

        default:
          // Any opnum outside 0 to 5 is rejected here. handleFinally does not run for it, because
          // no branch was entered.
          throw new UnmarshalException("invalid method number");
      }
    } catch (RuntimeException re) {
      // EJBException is passed on without a log entry. Every other runtime exception is logged at
      // WARNING first, and both kinds are rethrown unchanged.
      if (!(re instanceof EJBException))
        logger.log(Level.WARNING, "a problem in dispatch()", re);

      throw re;
    }
  }

  /**
   * At the call site T is inferred as RuntimeException, so the unchecked cast lets any throwable
   * leave as it is. The return type exists only so callers can write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable e)
      throws T
  {
    throw (T) e;
  }
}
