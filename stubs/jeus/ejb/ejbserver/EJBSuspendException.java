/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.ejbserver;

import java.rmi.RemoteException;

/** Refuses a remote call to a bean whose services are suspended. */
public class EJBSuspendException extends RemoteException {
    private static final long serialVersionUID = 1L;

    public EJBSuspendException(String message) {
        super(message);
    }
}
