/*
 * Local home whose create returns an IEjbFacadeLocal for callers in the same JVM.
 */
package brariza.framework.core.service.facade.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface IEjbFacadeLocalHome extends EJBLocalHome {
	public IEjbFacadeLocal create() throws CreateException;
}
