/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/** A serializable handle that keeps the stub of an EJB object or home and gives it back. */
final class StubHandle implements Handle, HomeHandle, Serializable {
    private static final long serialVersionUID = 1L;

    private final Remote stub;

    StubHandle(Remote stub) {
        this.stub = stub;
    }

    public EJBObject getEJBObject() {
        return (EJBObject) stub;
    }

    public EJBHome getEJBHome() {
        return (EJBHome) stub;
    }
}
