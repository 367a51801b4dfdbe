package brariza.framework.core.service.remote.ejb;

import java.io.Serializable;

import javax.ejb.EJBLocalObject;

/** Local interface of the remote service bean */
public interface IRemoteServiceLocal extends EJBLocalObject {
    /** Invokes the given command on the target with the given parameters */
    Object invoke(String target, String command,
                  Serializable[] params);
}
