package brariza.framework.core.service.remote.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Remote interface of the remote service bean */
public interface IRemoteService extends EJBObject {
    /** Invokes the given command on the target with the given parameters */
    Object invoke(String target, String command,
                  Serializable[] params) throws RemoteException;
}
