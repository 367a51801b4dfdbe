package brariza.framework.core.service.remote.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home interface of the remote service bean */
public interface IRemoteServiceLocalHome extends EJBLocalHome {
    /** Creates a local service instance */
    IRemoteServiceLocal create() throws CreateException;
}
