/*
 * Local EJB home of the IocInit bean; create() returns the in-process IIocInitLocal view.
 */
package brariza.framework.core.service.init.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * 서비스 Bean을 위한 EJBLocalHome이다.
 */
public interface IIocInitLocalHome extends EJBLocalHome {
	public IIocInitLocal create() throws CreateException;
}
