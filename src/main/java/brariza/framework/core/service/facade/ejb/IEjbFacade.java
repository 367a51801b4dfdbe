/*
 * Remote business interface of the facade bean: a single invoke taking request data and an online
 * context, which may also throw RemoteException.
 */
package brariza.framework.core.service.facade.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseException;

public interface IEjbFacade extends EJBObject {
	public IValueObject invoke(IValueObject requestData, IOnlineContext onlineCtx) throws BaseException,
			RemoteException;
}
