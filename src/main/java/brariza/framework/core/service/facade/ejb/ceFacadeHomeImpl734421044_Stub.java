/*
 * Client-side proxy for the remote home interface IEjbFacadeHome: each of its five methods
 * marshals its arguments into an RMI RemoteCall, invokes it and unmarshals any result. All methods
 * follow one pattern. When the inherited clusterSupport is set, the current export name and stub
 * are read under its lock before each attempt, and a RemoteException goes to
 * clusterSupport.handleException; the loop repeats if that call returns, and without
 * clusterSupport the exception is thrown. Client interceptors run before marshalling and again
 * after invoke. Server-side and undeclared exceptions are unwrapped or rewrapped so callers see
 * only the types each method declares.
 */
package brariza.framework.core.service.facade.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.bean.rmi.RMIStub;

/**
 * ceFacadeHome remote home stub class.
 */
public final class ceFacadeHomeImpl734421044_Stub extends RMIStub implements IEjbFacadeHome {
    /**
     * Each method passes its position in this array to ref.newCall: remove(Handle)=0,
     * remove(Object)=1, getHomeHandle=2, getEJBMetaData=3, create=4. Reordering or inserting
     * entries without updating those indexes would send calls to the wrong operation.
     */
    private static final Operation[] operations = { new Operation("void remove(javax.ejb.Handle)"),
            new Operation("void remove(java.lang.Object)"), new Operation("javax.ejb.HomeHandle getHomeHandle()"),
            new Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
            new Operation("brariza.framework.core.service.facade.ejb.IEjbFacade create()") };

    /**
     * Passed with the operation index to every ref.newCall so the receiving side can check that
     * both ends agree on this interface; it must stay consistent with the server side.
     */
    private static final long interfaceHash = 7624186475789451330L;

    /**
     * ceFacadeHomeImpl734421044_Stub no-parameters constructor.
     */
    public ceFacadeHomeImpl734421044_Stub() {
        super();
    }

    /**
     * ceFacadeHomeImpl734421044_Stub constructor.
     * @param ref
     */
    public ceFacadeHomeImpl734421044_Stub(RemoteRef ref) {
        // The given RemoteRef is what objRef.getRef() returns when no clusterSupport is present.
        super(ref);
    }

    /**
     * EJB remover.
     */
    public void remove(javax.ejb.Handle obj) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            String name = null;
            // Starts as this proxy; with clusterSupport set it is replaced on every pass by the
            // cluster's current stub, so a retry can reach a different target.
            java.rmi.server.RemoteObject objRef = this;
            while (true) {
                // Export name and stub are read together under the clusterSupport lock so that a
                // concurrent update cannot pair one node's name with another node's stub; name is
                // later passed to handleException to say which target failed.
                if (clusterSupport != null)
                    synchronized (clusterSupport) {
                        name = clusterSupport.getExportName();
                        objRef = (java.rmi.server.RemoteObject) clusterSupport.getStub();
                    }
                RemoteRef ref = objRef.getRef();
                try {
                    // Index 0 selects "void remove(javax.ejb.Handle)" from operations.
                    RemoteCall call = ref.newCall(objRef, operations, 0, interfaceHash);
                    // Interceptors see the call before any argument is written; the matching
                    // after-hook runs only once invoke has returned without error.
                    callClientInterceptors(call);
                    try {
                        ObjectOutput out = call.getOutputStream();
                        // The handle is serialized as the only argument, so it must be
                        // serializable; a write failure is caught below like any invoke failure.
                        out.writeObject(obj);
                        ref.invoke(call);
                    } catch (Exception e) {
                        // The failure is recorded through the inherited setException before being
                        // rethrown, so a RemoteException still reaches the retry handler below
                        // while any other exception goes to the outer catches.
                        setException(e);
                        throw e;
                    }
                    callAfterClientInterceptors(call);
                    try {
                        // The void reply carries no value, so the stream is only opened; ref.done
                        // in finally releases the call even when opening fails with an
                        // UnmarshalException.
                        call.getInputStream();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    // Leaving the loop is the only success path; every failure either retries or
                    // escapes by throwing.
                    break;
                } catch (RemoteException ex) {
                    // With clusterSupport, the exception is passed on with retry flag false and
                    // the while loop starts over if handleException returns; without it the
                    // exception goes straight to the caller.
                    if (clusterSupport != null)
                        clusterSupport.handleException(ex, name, false);
                    else
                        throw ex;
                }
            }
            return;
        } catch (ServerException e) {
            // A ServerException whose detail is itself a RemoteException is unwrapped so the
            // caller sees the server's original remote failure; this catch must stay ahead of the
            // RemoteException catch because ServerException is a subclass.
            if (e.detail != null && e.detail instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e.detail;
            else
                throw e;
        } catch (RuntimeException e) {
            // Runtime, remote and remove exceptions pass through unchanged because the signature
            // allows them.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception, such as one rethrown from the invoke block, is wrapped
            // because the interface cannot declare it.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * EJB remover.
     */
    public void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            String name = null;
            java.rmi.server.RemoteObject objRef = this;
            while (true) {
                if (clusterSupport != null)
                    synchronized (clusterSupport) {
                        name = clusterSupport.getExportName();
                        objRef = (java.rmi.server.RemoteObject) clusterSupport.getStub();
                    }
                RemoteRef ref = objRef.getRef();
                try {
                    // Index 1 selects "void remove(java.lang.Object)"; apart from the index and
                    // the argument type, this follows remove(Handle) exactly.
                    RemoteCall call = ref.newCall(objRef, operations, 1, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        ObjectOutput out = call.getOutputStream();
                        // The argument is written with writeObject, so whatever object is passed
                        // must be serializable for the call to succeed.
                        out.writeObject(obj);
                        ref.invoke(call);
                    } catch (Exception e) {
                        setException(e);
                        throw e;
                    }
                    callAfterClientInterceptors(call);
                    try {
                        call.getInputStream();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    break;
                } catch (RemoteException ex) {
                    if (clusterSupport != null)
                        clusterSupport.handleException(ex, name, false);
                    else
                        throw ex;
                }
            }
            return;
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e.detail;
            else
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

    /**
     * EJB gethomehandle method.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            String name = null;
            java.rmi.server.RemoteObject objRef = this;
            while (true) {
                if (clusterSupport != null)
                    synchronized (clusterSupport) {
                        name = clusterSupport.getExportName();
                        objRef = (java.rmi.server.RemoteObject) clusterSupport.getStub();
                    }
                RemoteRef ref = objRef.getRef();
                try {
                    RemoteCall call = ref.newCall(objRef, operations, 2, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        // The operation has no arguments, but the output stream is still obtained
                        // before ref.invoke.
                        call.getOutputStream();
                        ref.invoke(call);
                    } catch (Exception e) {
                        setException(e);
                        throw e;
                    }
                    callAfterClientInterceptors(call);
                    javax.ejb.HomeHandle retObj;
                    try {
                        ObjectInput in = call.getInputStream();
                        // The single return value is deserialized and cast; a missing class on
                        // this side surfaces as UnmarshalException, and a returned object of the
                        // wrong type surfaces as ClassCastException, which the RuntimeException
                        // catch rethrows.
                        retObj = (javax.ejb.HomeHandle) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    // A returned handle that is itself a cluster-aware stub is given the current
                    // export name and cluster, so calls made through it use the same cluster as
                    // this proxy.
                    if (clusterSupport != null && retObj instanceof JEUSClusterStub)
                        ((JEUSClusterStub) retObj).__jeus_setCluster(clusterSupport.getExportName(),
                                                                     clusterSupport.getCluster());
                    return retObj;
                } catch (RemoteException ex) {
                    if (clusterSupport != null)
                        clusterSupport.handleException(ex, name, false);
                    else
                        throw ex;
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e.detail;
            else
                throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * EJB getejbmetadata method.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            String name = null;
            java.rmi.server.RemoteObject objRef = this;
            while (true) {
                if (clusterSupport != null)
                    synchronized (clusterSupport) {
                        name = clusterSupport.getExportName();
                        objRef = (java.rmi.server.RemoteObject) clusterSupport.getStub();
                    }
                RemoteRef ref = objRef.getRef();
                try {
                    // Index 3 selects "javax.ejb.EJBMetaData getEJBMetaData()"; the rest matches
                    // getHomeHandle.
                    RemoteCall call = ref.newCall(objRef, operations, 3, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        call.getOutputStream();
                        ref.invoke(call);
                    } catch (Exception e) {
                        setException(e);
                        throw e;
                    }
                    callAfterClientInterceptors(call);
                    javax.ejb.EJBMetaData retObj;
                    try {
                        ObjectInput in = call.getInputStream();
                        retObj = (javax.ejb.EJBMetaData) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    // The cluster settings are copied to the metadata only when it is a
                    // JEUSClusterStub; any other returned value is passed back untouched.
                    if (clusterSupport != null && retObj instanceof JEUSClusterStub)
                        ((JEUSClusterStub) retObj).__jeus_setCluster(clusterSupport.getExportName(),
                                                                     clusterSupport.getCluster());
                    return retObj;
                } catch (RemoteException ex) {
                    if (clusterSupport != null)
                        clusterSupport.handleException(ex, name, false);
                    else
                        throw ex;
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e.detail;
            else
                throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * EJB create.
     */
    public brariza.framework.core.service.facade.ejb.IEjbFacade create()
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            String name = null;
            java.rmi.server.RemoteObject objRef = this;
            while (true) {
                if (clusterSupport != null)
                    synchronized (clusterSupport) {
                        name = clusterSupport.getExportName();
                        objRef = (java.rmi.server.RemoteObject) clusterSupport.getStub();
                    }
                RemoteRef ref = objRef.getRef();
                try {
                    // Index 4 selects the create operation, which returns the remote IEjbFacade
                    // reference deserialized below.
                    RemoteCall call = ref.newCall(objRef, operations, 4, interfaceHash);
                    callClientInterceptors(call);
                    try {
                        call.getOutputStream();
                        ref.invoke(call);
                    } catch (Exception e) {
                        setException(e);
                        throw e;
                    }
                    callAfterClientInterceptors(call);
                    brariza.framework.core.service.facade.ejb.IEjbFacade retObj;
                    try {
                        ObjectInput in = call.getInputStream();
                        retObj = (brariza.framework.core.service.facade.ejb.IEjbFacade) in.readObject();
                    } catch (IOException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } catch (ClassNotFoundException e) {
                        throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                        ref.done(call);
                    }
                    // The new facade reference takes the cluster settings of this home, so its
                    // later calls go through the same cluster handling.
                    if (clusterSupport != null && retObj instanceof JEUSClusterStub)
                        ((JEUSClusterStub) retObj).__jeus_setCluster(clusterSupport.getExportName(),
                                                                     clusterSupport.getCluster());
                    return retObj;
                } catch (RemoteException ex) {
                    if (clusterSupport != null)
                        clusterSupport.handleException(ex, name, false);
                    else
                        throw ex;
                }
            }
        } catch (ServerException e) {
            if (e.detail != null && e.detail instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e.detail;
            else
                throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (CreateException e) {
            // CreateException is declared by create, so it reaches the caller unchanged instead of
            // being wrapped as UnexpectedException.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
