/*
 * Local-client view of the same invoke call, declared without RemoteException because local calls
 * stay in one JVM.
 */
package brariza.framework.core.service.facade.ejb;

import javax.ejb.EJBLocalObject;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseException;

public interface IEjbFacadeLocal extends EJBLocalObject {
	public IValueObject invoke(IValueObject requestData, IOnlineContext onlineCtx) throws BaseException;
}
