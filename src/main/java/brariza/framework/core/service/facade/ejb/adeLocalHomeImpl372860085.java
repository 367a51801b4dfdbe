/*
 * Local home that forwards create and remove to a ceFacadeHomeImpl734421044 delegate and turns the
 * remote exceptions the delegate throws into their local EJB forms. setDelegate must be called
 * before either method, since both call straight through the delegate field. Once the home is
 * unexported, both methods throw NoSuchObjectLocalException without calling the delegate.
 */
package brariza.framework.core.service.facade.ejb;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.ejb.TransactionRequiredLocalException;
import javax.ejb.TransactionRolledbackLocalException;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

import jeus.ejb.bean.objectbase.EJBHomeImpl;
import jeus.ejb.bean.objectbase.EJBLocalHomeImpl;
import jeus.util.ErrorMsgManager;

public final class adeLocalHomeImpl372860085 extends EJBLocalHomeImpl implements
		IEjbFacadeLocalHome {

	// implementation of IEjbFacadeLocalHome

	public IEjbFacadeLocal create() throws CreateException {
		if (this.unexported)
			throw new NoSuchObjectLocalException();
		try {
			return delegate.__create();
		} catch (TransactionRolledbackException tre) {
			// The rollback cause becomes the local exception's cause when it is an Exception;
			// otherwise the remote exception itself is kept as the cause.
			if (tre.detail instanceof Exception) {
				throw new TransactionRolledbackLocalException("",
						(Exception) tre.detail);
			} else {
				throw new TransactionRolledbackLocalException("", tre);
			}
		} catch (TransactionRequiredException tre) {
			// Only the localized message of the remote exception is kept; the exception is not
			// attached as a cause.
			throw new TransactionRequiredLocalException(
					ErrorMsgManager.getLocalizedString(tre));
		} catch (NoSuchObjectException nsoe) {
			if (nsoe.detail instanceof Exception) {
				throw new NoSuchObjectLocalException("",
						(Exception) nsoe.detail);
			} else {
				throw new NoSuchObjectLocalException("", nsoe);
			}
		} catch (RemoteException e) {
			// Handlers are tried in order, so this one only sees RemoteExceptions other than the
			// three subclasses above and wraps them in EJBException.
			throw new EJBException("", e);
		}
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		if (this.unexported)
			throw new NoSuchObjectLocalException();
		try {
			delegate.__remove(primaryKey);
		} catch (TransactionRolledbackException tre) {
			if (tre.detail instanceof Exception) {
				throw new TransactionRolledbackLocalException("",
						(Exception) tre.detail);
			} else {
				throw new TransactionRolledbackLocalException("", tre);
			}
		} catch (TransactionRequiredException tre) {
			throw new TransactionRequiredLocalException(
					ErrorMsgManager.getLocalizedString(tre));
		} catch (NoSuchObjectException nsoe) {
			if (nsoe.detail instanceof Exception) {
				throw new NoSuchObjectLocalException("",
						(Exception) nsoe.detail);
			} else {
				throw new NoSuchObjectLocalException("", nsoe);
			}
		} catch (RemoteException e) {
			throw new EJBException("", e);
		}
	}

	public void setDelegate(Object delegate) {
		// The cast fails with ClassCastException for any other delegate type.
		this.delegate = (ceFacadeHomeImpl734421044) delegate;
	}

	public EJBHomeImpl getDelegate() {
		return delegate;
	}

	private ceFacadeHomeImpl734421044 delegate;

	/**
	 * Returned by getInterfaceHash; nothing here computes or changes it.
	 */
	private static int interfaceHash = -1828979885;

	public int getInterfaceHash() {
		return interfaceHash;
	}
}
