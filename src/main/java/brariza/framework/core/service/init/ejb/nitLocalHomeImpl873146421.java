/*
 * Local home for IIocInit that forwards create and remove(Object) to a delegate home
 * implementation and turns its remote-style exceptions into their local EJB counterparts.
 */
package brariza.framework.core.service.init.ejb;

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

public final class nitLocalHomeImpl873146421 extends EJBLocalHomeImpl
    implements IIocInitLocalHome {

	/**
	 * Must be set through setDelegate before use; create and remove dereference it without a null
	 * check.
	 */
	private viceInitHomeImpl331902132 delegate;

	public IIocInitLocal create() throws CreateException {

        // An unexported home rejects calls before touching the delegate.
        if (unexported) {
            throw new NoSuchObjectLocalException();
        }

		try {
			return delegate.__create();
	    } catch (TransactionRolledbackException ex) {
	        if(ex.detail instanceof Exception)
	            throw new TransactionRolledbackLocalException("", (Exception)ex.detail);
	        else
	           throw new TransactionRolledbackLocalException("", ex);
		} catch (TransactionRequiredException ex) {
			throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(ex));
        } catch (NoSuchObjectException ex) {
            if (ex.detail instanceof Exception)
                throw new NoSuchObjectLocalException("", (Exception) ex.detail);
            else
                throw new NoSuchObjectLocalException("", ex);
		} catch (RemoteException ex) {
			// Any other RemoteException becomes an unchecked EJBException; CreateException and
			// runtime exceptions from the delegate pass through untouched.
			throw new EJBException("", ex);
		}
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {

	    if (unexported) {
	        throw new NoSuchObjectLocalException();
	    }

	    try {
		    // __remove always throws, so a call here ends in RemoveException, or in EJBException
		    // when the container is suspended; neither is caught by the handlers below.
		    delegate.__remove(primaryKey);
	    } catch (TransactionRolledbackException ex) {
	        if(ex.detail instanceof Exception)
	            throw new TransactionRolledbackLocalException("", (Exception)ex.detail);
	        else
	           throw new TransactionRolledbackLocalException("", ex);
		} catch (TransactionRequiredException ex) {
			throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(ex));
	    } catch (NoSuchObjectException ex) {
            if (ex.detail instanceof Exception)
                throw new NoSuchObjectLocalException("", (Exception) ex.detail);
            else
                throw new NoSuchObjectLocalException("", ex);
		} catch (RemoteException ex) {
			throw new EJBException("", ex);
		}
	}

	public void  setDelegate(Object obj) {
		// Any object that is not the home implementation fails here with ClassCastException.
		delegate = (viceInitHomeImpl331902132)obj;
	}

	public EJBHomeImpl getDelegate() {
		return delegate;
	}

    private static int interfaceHash = -473574967;
    public int getInterfaceHash() {
        return interfaceHash;
    }
}
