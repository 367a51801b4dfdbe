/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.security.jacc.EJBMethodPermission;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.container.Container;

/** Base of the generated homes: the EJBHome members that they do not write themselves. */
public abstract class EJBHomeImpl implements RMIInterceptorProvider {
    public static final Logger logger = Logger.getLogger("jeus.ejb");

    /** Given by the container that deploys this home. */
    public Container container;

    /** A home called in the container's own JVM without a stub; homes exported here are remote. */
    protected boolean isLocal;

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return new SessionMetaData(container.getEJBHome());
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return new StubHandle(container.getEJBHome());
    }

    public abstract EJBMethodPermission getGetEJBMetaDataRsc();

    public abstract EJBMethodPermission getGetHomeHandleRsc();
}
