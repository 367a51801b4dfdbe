/*
 * Remote EJB home of the IocInit bean; create() returns its remote view IIocInit.
 */
package brariza.framework.core.service.init.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * 서비스 Bean을 위한 EJBHome이다.
 */
public interface IIocInitHome extends EJBHome {
	public IIocInit create() throws CreateException, RemoteException;
}
