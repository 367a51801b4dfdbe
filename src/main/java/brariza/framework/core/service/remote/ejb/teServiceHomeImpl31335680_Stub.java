/*
 * Client-side proxy for a remote EJB home: each of its five methods sends one Java RMI call and
 * returns the reply. Every method runs the same sequence: pick a target stub (this one, or the one
 * clusterSupport holds when it is set), open a call, run the client interceptors, write the
 * arguments, invoke, run the after-interceptors, read the reply and release the call. A
 * RemoteException inside that sequence goes to clusterSupport, after which the loop tries again,
 * or is rethrown when there is no cluster support. Exceptions leaving the loop are sorted so
 * callers only see declared types, RuntimeExceptions or an UnexpectedException.
 */
package brariza.framework.core.service.remote.ejb;

import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import jeus.ejb.bean.rmi.RMIStub;

public final class teServiceHomeImpl31335680_Stub extends RMIStub implements IRemoteServiceHome {

    /**
     * Shared signature table; each method passes its position here (remove by handle 0, remove by
     * key 1, getHomeHandle 2, getEJBMetaData 3, create 4), so reordering entries changes which
     * signature a call names.
     */
    private static final Operation[] operations = new Operation[] {
            new Operation("void remove(javax.ejb.Handle)"),
            new Operation("void remove(java.lang.Object)"),
            new Operation("javax.ejb.HomeHandle getHomeHandle()"),
            new Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
            new Operation("brariza.framework.core.service.remote.ejb.IRemoteService create()") };

    /**
     * Passed unchanged with every call alongside the operation index.
     */
    private static final long interfaceHash = -7472876211490486855L;

    /**
     * With no reference given, calls made through this object rely on whatever RemoteRef RMIStub
     * provides, unless clusterSupport supplies another stub.
     */
    public teServiceHomeImpl31335680_Stub() {
        super();
    }

    /**
     * The given reference is the one getRef returns when no cluster support is set.
     */
    public teServiceHomeImpl31335680_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Removes through a Handle, sent as the single argument of operation 0; the reply carries no
     * value.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            // Stays null without cluster support; otherwise records which export the chosen stub
            // came from, so handleException is told the name that matches the failed stub.
            String cluName = null;
            RemoteObject _stub_ = this;
            // Left only by a return or a thrown exception; with cluster support a failed attempt
            // is handed to handleException and the loop repeats with the stub clusterSupport then
            // holds.
            for (;;) {
                if (clusterSupport != null) {
                    // Name and stub are read under the same monitor, so they are taken together
                    // rather than between two separate lock holds.
                    synchronized (clusterSupport) {
                        cluName = clusterSupport.getExportName();
                        _stub_ = (RemoteObject) clusterSupport.getStub();
                    }
                }

                RemoteRef ref = _stub_.getRef();
                try {
                    RemoteCall call = ref.newCall(_stub_, operations, 0, interfaceHash);
                    // Client interceptors see the call before any argument is written.
                    callClientInterceptors(call);
                    try {
                        java.io.ObjectOutput out = call.getOutputStream();
                        out.writeObject(handle);
                        ref.invoke(call);
                    } catch (Exception ex) {
                        // The failure is recorded before rethrowing; if it is a RemoteException it
                        // reaches the cluster handling below, otherwise it leaves the loop to the
                        // outer handlers.
                        setException(ex);
                        throw ex;
                    }
                    // Runs only after invoke returned normally.
                    callAfterClientInterceptors(call);
                    try {
                        // Nothing is read for a void reply; an IOException here becomes an
                        // UnmarshalException, which is a RemoteException and so also goes through
                        // cluster handling.
                        call.getInputStream();
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } finally {
                        // Releasing the call in finally frees it whether reading the reply
                        // succeeds or fails.
                        ref.done(call);
                    }
                    return;
                } catch (RemoteException e) {
                    if (clusterSupport != null) {
                        // If handleException returns normally, control falls through to the next
                        // loop pass; the false flag is passed the same way by all five methods.
                        clusterSupport.handleException(e, cluName, false);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (ServerException e) {
            // ServerException is a RemoteException subclass, so it must be caught before the
            // general handler; a wrapped RemoteException is unwrapped and rethrown as itself, any
            // other detail leaves the ServerException as it is.
            if (e.detail != null && e.detail instanceof RemoteException)
                throw (RemoteException) e.detail;
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception ex) {
            // Catches checked exceptions outside the declared ones; for example an IOException
            // that is not a RemoteException, thrown while writing the argument, skips cluster
            // handling and ends here wrapped.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Same sequence as the handle variant, but writes the primary key as the argument of operation
     * 1.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        try {
            String cluName = null;
            RemoteObject _stub_ = this;
            for (;;) {
                if (clusterSupport != null) {
                    synchronized (clusterSupport) {
                        cluName = clusterSupport.getExportName();
                        _stub_ = (RemoteObject) clusterSupport.getStub();
                    }
                }

                RemoteRef ref = _stub_.getRef();
                try {
                    // Index 1 selects the key-based remove signature.
                    RemoteCall call = ref.newCall(_stub_, operations, 1, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        java.io.ObjectOutput out = call.getOutputStream();
                        out.writeObject(primaryKey);
                        ref.invoke(call);
                    } catch (Exception ex) {
                        setException(ex);
                        throw ex;
                    }
                    callAfterClientInterceptors(call);
                    try {
                        call.getInputStream();
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    return;
                } catch (RemoteException e) {
                    if (clusterSupport != null) {
                        clusterSupport.handleException(e, cluName, false);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof RemoteException)
                throw (RemoteException) e.detail;
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            // The declared removal failure passes to the caller unchanged.
            throw e;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }

    }

    /**
     * Requests the home handle through operation 2, which takes no arguments, and returns the
     * object read from the reply.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            String cluName = null;
            RemoteObject _stub_ = this;
            for (;;) {
                if (clusterSupport != null) {
                    synchronized (clusterSupport) {
                        cluName = clusterSupport.getExportName();
                        _stub_ = (RemoteObject) clusterSupport.getStub();
                    }
                }

                RemoteRef ref = _stub_.getRef();
                try {
                    RemoteCall call = ref.newCall(_stub_, operations, 2, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        // The argument stream is opened even though nothing is written to it.
                        call.getOutputStream();
                        ref.invoke(call);
                    } catch (Exception ex) {
                        setException(ex);
                        throw ex;
                    }
                    callAfterClientInterceptors(call);
                    HomeHandle handle;
                    try {
                        java.io.ObjectInput in = call.getInputStream();
                        java.lang.Object obj = in.readObject();
                        // A reply of another type throws ClassCastException, a RuntimeException,
                        // which bypasses cluster handling and reaches the caller after the call is
                        // released.
                        handle = (HomeHandle) obj;
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }

                    // The handle is returned untouched unless cluster support is set and the
                    // handle is itself a JEUSClusterStub.
                    if (clusterSupport == null || !(handle instanceof jeus.ejb.bean.objectbase.JEUSClusterStub)) {
                        return handle;
                    }

                    jeus.ejb.bean.objectbase.JEUSClusterStub stub = (jeus.ejb.bean.objectbase.JEUSClusterStub) handle;
                    // Hands the stub the current export name and cluster, read again here rather
                    // than taken from cluName.
                    stub.__jeus_setCluster(this.clusterSupport.getExportName(), this.clusterSupport.getCluster());
                    return handle;
                } catch (RemoteException e) {
                    if (clusterSupport != null) {
                        clusterSupport.handleException(e, cluName, false);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof RemoteException)
                throw (RemoteException) e.detail;
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Fetches bean metadata through operation 3, with no arguments, using the same retry and
     * unmarshalling steps as getHomeHandle.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
            try {
                String cluName = null;
                RemoteObject _stub_ = this;
                for (;;) {
                    if (clusterSupport != null) {
                        synchronized (clusterSupport) {
                            cluName = clusterSupport.getExportName();
                            _stub_ = (RemoteObject) clusterSupport.getStub();
                        }
                    }

                    RemoteRef ref = _stub_.getRef();
                    try {
                        // Index 3 selects the metadata signature.
                        RemoteCall call = ref.newCall(_stub_, operations, 3, interfaceHash);
                        callClientInterceptors(call);
                        try {
                            call.getOutputStream();
                            ref.invoke(call);
                        } catch (Exception ex) {
                            setException(ex);
                            throw ex;
                        }
                        callAfterClientInterceptors(call);
                        EJBMetaData metaData;
                        try {
                            java.io.ObjectInput in = call.getInputStream();
                            java.lang.Object obj = in.readObject();
                            // A metadata reply of the wrong type throws ClassCastException
                            // straight to the caller.
                            metaData = (EJBMetaData) obj;
                        } catch (java.io.IOException e) {
                            throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                        } catch (java.lang.ClassNotFoundException e) {
                            throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                        } finally {
                            ref.done(call);
                        }

                        // Metadata gets cluster information only when cluster support is set and
                        // the object is a JEUSClusterStub.
                        if (clusterSupport == null || !(metaData instanceof jeus.ejb.bean.objectbase.JEUSClusterStub)) {
                            return metaData;
                        }

                        jeus.ejb.bean.objectbase.JEUSClusterStub stub = (jeus.ejb.bean.objectbase.JEUSClusterStub) metaData;
                        // Like the handle case, the export name is fetched again from
                        // clusterSupport.
                        stub.__jeus_setCluster(this.clusterSupport.getExportName(), this.clusterSupport.getCluster());
                        return metaData;
                    } catch (RemoteException e) {
                        if (clusterSupport != null) {
                            clusterSupport.handleException(e, cluName, false);
                        } else {
                            throw e;
                        }
                    }
                }
            } catch (ServerException e) {
                if (e.detail != null && e.detail instanceof RemoteException)
                    throw (RemoteException) e.detail;
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (RemoteException e) {
                throw e;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
    }

    /**
     * Asks the home for a new service object through operation 4 and returns it, cluster-aware
     * when possible.
     */
    public IRemoteService create() throws CreateException, RemoteException {
        try {
            String cluName = null;
            java.rmi.server.RemoteObject _stub_ = this;
            for (;;) {
                if (clusterSupport != null) {
                    synchronized (clusterSupport) {
                        cluName = clusterSupport.getExportName();
                        _stub_ = (RemoteObject) clusterSupport.getStub();
                    }
                }

                java.rmi.server.RemoteRef ref = _stub_.getRef();
                try {
                    // Index 4 selects the create signature; the reply must be an IRemoteService.
                    java.rmi.server.RemoteCall call = ref.newCall(_stub_, operations,
                        4, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        call.getOutputStream();
                        ref.invoke(call);
                    } catch (java.lang.Exception ex) {
                        setException(ex);
                        throw ex;
                    }
                    callAfterClientInterceptors(call);
                    IRemoteService remoteService;
                    try {
                        java.io.ObjectInput in = call.getInputStream();
                        java.lang.Object obj = in.readObject();
                        remoteService = (IRemoteService) obj;
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }

                    // A returned service that is a JEUSClusterStub is given cluster information so
                    // its own calls can use the same cluster.
                    if (this.clusterSupport == null ||
                            !(remoteService instanceof jeus.ejb.bean.objectbase.JEUSClusterStub)) {
                        return remoteService;
                    }

                    jeus.ejb.bean.objectbase.JEUSClusterStub stub = (jeus.ejb.bean.objectbase.JEUSClusterStub) remoteService;
                    // Export name and cluster come from clusterSupport as they are at this moment.
                    stub.__jeus_setCluster(this.clusterSupport.getExportName(), this.clusterSupport.getCluster());
                    return remoteService;
                } catch (RemoteException e) {
                    if (clusterSupport != null) {
                        clusterSupport.handleException(e, cluName, false);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof RemoteException)
                throw (RemoteException) e.detail;
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (CreateException e) {
            // The declared creation failure passes to the caller unchanged.
            throw e;
        } catch (java.lang.Exception ex) {
            // Any remaining checked exception, such as a non-remote IOException from invoke, is
            // wrapped so the method keeps its declared throws list.
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }

    }
}
