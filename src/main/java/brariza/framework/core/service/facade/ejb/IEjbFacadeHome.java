/*
 * Remote home whose create returns an IEjbFacade for the facade bean.
 */
package brariza.framework.core.service.facade.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IEjbFacadeHome extends EJBHome {
	public IEjbFacade create() throws CreateException, RemoteException;
}
