/*
 * Client-side proxy for the remote service: each of its six methods sends its operation number,
 * interfaceHash and arguments through a RemoteRef, then reads back the result. Every method runs
 * the same loop. When clusterSupport is set, it takes the current export name and target stub
 * under a lock; otherwise it calls through itself. A RemoteException is then passed to
 * clusterSupport.handleException and the call is retried, or it is rethrown when there is no
 * cluster support. Outside the loop, a ServerException that wraps a RemoteException is unwrapped,
 * declared exceptions pass through, and any other checked exception becomes UnexpectedException.
 */
package brariza.framework.core.service.remote.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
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

public final class erviceObjectImpl511495968_Stub extends RMIStub implements IRemoteService {

  /**
   * The skeleton dispatches on the index of each entry, so this table must list the operations in
   * the same order as the skeleton's cases.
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
   * Sent with every call and compared with the skeleton's copy; a different value makes the server
   * reject the call.
   */
  private final static long interfaceHash = 5907681768527617480L;

  public erviceObjectImpl511495968_Stub() {
    super();
  }

  /**
   * Binds the stub to the given reference, which the loop uses whenever clusterSupport is null.
   */
  public erviceObjectImpl511495968_Stub(RemoteRef ref) {
    super(ref);
  }// remove
  /**
   * Sends operation 0 with no arguments. The reply carries no value, but its stream is still
   * opened before the call is closed. RemoveException is the one extra checked type passed through
   * unchanged.
   */
  public void remove()
      throws RemoteException, RemoveException {
    try {
      // Stays null without cluster support, and is only passed to handleException when cluster
      // support exists.
      String exportName = null;
      // Defaults to this stub. On each pass of the loop it is replaced by the cluster's current
      // stub when clusterSupport is set.
      RemoteObject stub = this;
      // Each pass reads the export name and stub again, so a retry uses whatever clusterSupport
      // holds at that moment. The loop ends only with a return or a thrown exception.
      while (true) {
        if (clusterSupport != null) {
          // Both values are read under one lock, so no other thread holding that lock can change
          // them between the two reads.
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 0, interfaceHash);

          // Client interceptors see the call before any argument is written.
          callClientInterceptors(call);
          try {
            call.getOutputStream();
            ref.invoke(call);
          } catch (Exception e) {
            // Any failure while writing or invoking is recorded before it propagates. If it is a
            // RemoteException, it may lead to a retry in the catch below.
            setException(e); // mark exception
            throw e;
          }

          // Runs only after invoke has returned normally.
          callAfterClientInterceptors(call);

          try {
            call.getInputStream();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            // done runs whether reading the reply succeeds or fails, which ends this call on the
            // reference.
            ref.done(call);
          }
          return;
        } catch (RemoteException e) {
          // With cluster support, each RemoteException is handed over and the loop goes round
          // again, until a call returns or handleException throws.
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      // Reached only when the loop rethrew, that is, with no cluster support or when
      // handleException threw. A ServerException carrying, for example, a NoSuchObjectException
      // rethrows that NoSuchObjectException itself.
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (RemoveException e) {
      throw e;

    } catch (Exception e) {
      // Any other checked exception is wrapped, because this method declares only RemoteException
      // and RemoveException.
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }// isIdentical
  /**
   * Sends operation 1 with the given EJBObject serialized as its only argument. The reply is read
   * as a primitive boolean, to match the skeleton's writeBoolean.
   */
  public boolean isIdentical(EJBObject _ejb_obj)
      throws RemoteException {
    try {
      String exportName = null;
      RemoteObject stub = this;
      while (true) {
        if (clusterSupport != null) {
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 1, interfaceHash);

          callClientInterceptors(call);
          try {
            ObjectOutput out = call.getOutputStream();
            // A null argument is still written, and the server receives it as null.
            out.writeObject(_ejb_obj);
            ref.invoke(call);
          } catch (Exception e) {
            setException(e); // mark exception
            throw e;
          }

          callAfterClientInterceptors(call);

          try {
            ObjectInput in = call.getInputStream();
            return in.readBoolean();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            ref.done(call);
          }
        } catch (RemoteException e) {
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (Exception e) {
      // Any checked exception other than RemoteException is wrapped, because the method declares
      // only that type.
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }// invoke
  /**
   * Writes target, command and params in the order the skeleton reads them. params goes as one
   * serialized array object, not element by element.
   */
  public Object invoke(String target, String command, Serializable[] params)
      throws RemoteException {
    try {
      String exportName = null;
      RemoteObject stub = this;
      while (true) {
        if (clusterSupport != null) {
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 2, interfaceHash);

          callClientInterceptors(call);
          try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(target);
            out.writeObject(command);
            out.writeObject(params);
            ref.invoke(call);
          } catch (Exception e) {
            setException(e); // mark exception
            throw e;
          }

          callAfterClientInterceptors(call);

          try {
            ObjectInput in = call.getInputStream();
            // The reply is returned as a plain Object. The caller must cast it to whatever type
            // the server method produced.
            return in.readObject();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            // A reply whose class cannot be loaded on this side is reported as UnmarshalException,
            // the same way as a stream failure.
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            ref.done(call);
          }
        } catch (RemoteException e) {
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }// getPrimaryKey
  /**
   * Operation 3: sends no arguments and returns the reply as a plain Object.
   */
  public Object getPrimaryKey()
      throws RemoteException {
    try {
      String exportName = null;
      RemoteObject stub = this;
      while (true) {
        if (clusterSupport != null) {
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 3, interfaceHash);

          callClientInterceptors(call);
          try {
            call.getOutputStream();
            ref.invoke(call);
          } catch (Exception e) {
            setException(e); // mark exception
            throw e;
          }

          callAfterClientInterceptors(call);

          try {
            ObjectInput in = call.getInputStream();
            return in.readObject();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            ref.done(call);
          }
        } catch (RemoteException e) {
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }// getHandle
  /**
   * Operation 4: sends no arguments and reads the reply as a Handle.
   */
  public Handle getHandle()
      throws RemoteException {
    try {
      String exportName = null;
      RemoteObject stub = this;
      while (true) {
        if (clusterSupport != null) {
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 4, interfaceHash);

          callClientInterceptors(call);
          try {
            call.getOutputStream();
            ref.invoke(call);
          } catch (Exception e) {
            setException(e); // mark exception
            throw e;
          }

          callAfterClientInterceptors(call);

          try {
            ObjectInput in = call.getInputStream();
            // A reply of another type fails the cast with ClassCastException. That is not a
            // RemoteException, so there is no retry, and it leaves through the RuntimeException
            // catch unwrapped, after done has run.
            return (Handle) in.readObject();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            ref.done(call);
          }
        } catch (RemoteException e) {
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }// getEJBHome
  /**
   * Operation 5, the last entry in the table. It sends no arguments and reads the reply as an
   * EJBHome.
   */
  public EJBHome getEJBHome()
      throws RemoteException {
    try {
      String exportName = null;
      RemoteObject stub = this;
      while (true) {
        if (clusterSupport != null) {
          synchronized (clusterSupport) {
            exportName = clusterSupport.getExportName();
            stub = (RemoteObject) clusterSupport.getStub();
          }
        }
        RemoteRef ref = stub.getRef();

        try {
          RemoteCall call =
              ref.newCall(stub, operations, 5, interfaceHash);

          callClientInterceptors(call);
          try {
            call.getOutputStream();
            ref.invoke(call);
          } catch (Exception e) {
            setException(e); // mark exception
            throw e;
          }

          callAfterClientInterceptors(call);

          try {
            ObjectInput in = call.getInputStream();
            // The same cast rule applies as for getHandle: a reply of any other type escapes as
            // ClassCastException, with no retry.
            return (EJBHome) in.readObject();
          } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
          } finally {
            ref.done(call);
          }
        } catch (RemoteException e) {
          if (clusterSupport != null) {
            clusterSupport.handleException(e , exportName , false);
            continue;
          }
          throw e;
        }
      }
    } catch (ServerException e) {
      if (e.detail != null && e.detail instanceof RemoteException) {

        throw (RemoteException) e.detail;
      }
      throw e;
    } catch (RuntimeException e) {
      throw e;

    } catch (RemoteException e) {
      throw e;

    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);

    }
  }}
