package brariza.framework.core.service.init.ejb;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.ejb.TransactionRequiredLocalException;
import javax.ejb.TransactionRolledbackLocalException;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

import jeus.ejb.bean.objectbase.EJBLocalObjectImpl;
import jeus.ejb.bean.objectbase.EJBObjectImpl;
import jeus.util.ErrorMsgManager;

/**
 * Local view of the IIocInit bean. Every method checks the unexported flag and then forwards to
 * the delegate given to setDelegate.
 */
public final class LocalObjectImpl2037766421 extends EJBLocalObjectImpl implements IIocInitLocal{
	private eInitObjectImpl1593047508 delegate;

	public void remove()
	throws RemoveException ,EJBException {
		// After unexport, every method fails here and the delegate is never reached.
		if(unexported) {
			throw new NoSuchObjectLocalException();
		}
		// The delegate throws remote exceptions, and they are mapped to local EJB exceptions. The
		// cause is taken from detail when it is an Exception; otherwise the remote exception
		// itself is wrapped.
		try{
			delegate.__remove();
			return;
		}catch(NoSuchObjectException e){
			if(e.detail instanceof Exception){
				throw new NoSuchObjectLocalException("",(Exception)e.detail);
			}
			throw new NoSuchObjectLocalException("",e);
		}catch(TransactionRequiredException e){
			// Only a localized message is carried over, not the cause.
			throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(e));
		}catch(TransactionRolledbackException e){
			if(e.detail instanceof Exception){
				throw new TransactionRolledbackLocalException("",(Exception)e.detail);
			}
			throw new TransactionRolledbackLocalException("",e);
		}catch(RemoteException e){
			// Any other RemoteException becomes an EJBException.
			throw new EJBException("",e);
		}
	}

	public EJBLocalHome getEJBLocalHome()
	throws EJBException {
		if(unexported) {
			throw new NoSuchObjectLocalException();
		}
		return delegate.__getEJBLocalHome();
	}

	public java.lang.Object getPrimaryKey()
	throws EJBException {
		if(unexported) {
			throw new NoSuchObjectLocalException();
		}
		return delegate.__getPrimaryKey();
	}

	public boolean isIdentical(EJBLocalObject object)
	throws EJBException {
		if(unexported) {
			throw new NoSuchObjectLocalException();
		}
		return delegate.__isIdentical(object);
	}
	public void setDelegate(Object delegate){
		// An object of any other type fails with ClassCastException here rather than at first use.
		this.delegate=(eInitObjectImpl1593047508)delegate;
	}
	public EJBObjectImpl getDelegate(){
		return delegate;
	}
	private static int interfaceHash = -473574967;
	public int getInterfaceHash(){
		return interfaceHash;
	}
}
