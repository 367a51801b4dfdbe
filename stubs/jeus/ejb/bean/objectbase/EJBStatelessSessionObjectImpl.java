/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;
import javax.security.jacc.EJBMethodPermission;

import jeus.ejb.bean.RemoteRequest;

/** Base of the generated EJB objects of stateless session beans. */
public abstract class EJBStatelessSessionObjectImpl extends EJBObjectImpl {
    /** The EJB object of a stateless bean serves every client; removing it releases no bean. */
    protected void innerRemove(RemoteRequest request, Object[] args, EJBMethodPermission permission,
            boolean local) throws RemoveException, RemoteException {
    }
}
