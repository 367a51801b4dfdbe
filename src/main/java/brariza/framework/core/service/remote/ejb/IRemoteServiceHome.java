package brariza.framework.core.service.remote.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Remote home interface of the remote service bean */
public interface IRemoteServiceHome extends EJBHome {
    /** Creates a remote service instance */
    IRemoteService create() throws CreateException, RemoteException;
}
