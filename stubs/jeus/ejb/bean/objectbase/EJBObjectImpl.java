/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.container.Container;
import jeus.ejb.container.ContainerException;

/**
 * Base of the generated EJB objects: the EJBObject members, and their local forms (the __
 * methods), that the generated classes do not write themselves.
 */
public abstract class EJBObjectImpl implements RMIInterceptorProvider {
    protected static final Logger logger = Logger.getLogger("jeus.ejb");
    protected static final Object[] nullObjectArray = new Object[0];

    /** Given by the container that creates this object. */
    public Container container;

    public EJBHome getEJBHome() throws RemoteException {
        return container.getEJBHome();
    }

    public Handle getHandle() throws RemoteException {
        return new StubHandle(RemoteObject.toStub((Remote) this));
    }

    /** A stateless bean has one EJB object, so only a stub of this object is identical. */
    public boolean isIdentical(EJBObject object) throws RemoteException {
        return object != null && RemoteObject.toStub((Remote) this).equals(RemoteObject.toStub(object));
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session bean has no primary key");
    }

    public EJBLocalHome __getEJBLocalHome() {
        return (EJBLocalHome) container.getLocalHome();
    }

    public boolean __isIdentical(EJBLocalObject object) {
        return object instanceof EJBLocalObjectImpl && ((EJBLocalObjectImpl) object).getDelegate() == this;
    }

    public Object __getPrimaryKey() {
        throw new EJBException("a session bean has no primary key");
    }

    public Object getRMIStub() throws ContainerException {
        try {
            return RemoteObject.toStub((Remote) this);
        } catch (NoSuchObjectException e) {
            throw new ContainerException("the EJB object is not exported", e);
        }
    }

    /** There is no IIOP here: the container's exportIIOP stays false. */
    public Object getIIOPStub() throws ContainerException {
        throw new ContainerException("IIOP is not served", null);
    }

    public EJBLocalObjectImpl getEJBLocalObjectImpl() {
        return container.getLocalObject();
    }
}
