/*
 * Local home for the service bean. Once the inherited unexported flag is set, create and
 * remove(Object) reject the call; otherwise they forward to the delegate's __create or __remove
 * and rethrow remote-style exceptions as local EJB exceptions, so local callers never handle a
 * checked RemoteException. setDelegate must run before either call, because the field starts null
 * and forwarding would throw NullPointerException.
 */
package brariza.framework.core.service.remote.ejb;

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

public final class ceLocalHomeImpl1215872873 extends EJBLocalHomeImpl
                                              implements IRemoteServiceLocalHome
{
    /**
     * Receives every forwarded call; setDelegate casts to this type, so passing any other object
     * throws ClassCastException.
     */
    private teServiceHomeImpl31335680 delegate;

    public IRemoteServiceLocal create() throws CreateException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            try {
                return delegate.__create();
            } catch (TransactionRolledbackException ex) {
                // The detail field holds the underlying cause: an Exception there becomes the
                // local exception's cause, while a null or Error detail makes the rolled-back
                // exception itself the cause.
                if (ex.detail instanceof Exception) {
                    throw new TransactionRolledbackLocalException("", (Exception)ex.detail);
                } else {
                    throw new TransactionRolledbackLocalException("", ex);
                }
            } catch (TransactionRequiredException ex) {
                // Only the localized message carries over; no cause is attached.
                throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(ex));
            } catch (NoSuchObjectException ex) {
                if (ex.detail instanceof Exception) {
                    throw new NoSuchObjectLocalException("", (Exception)ex.detail);
                } else {
                    throw new NoSuchObjectLocalException("", ex);
                }
            } catch (RemoteException ex) {
                // Caught last, since the three RemoteException subclasses above would otherwise be
                // unreachable and fail to compile; any other remote failure becomes the unchecked
                // EJBException.
                throw new EJBException("", ex);
            }
        }
    }

    /**
     * Same guard, forwarding and exception mapping as create; the primary key reaches __remove
     * unchanged.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            try {
                delegate.__remove(primaryKey);
            } catch (TransactionRolledbackException ex) {
                if (ex.detail instanceof Exception) {
                    throw new TransactionRolledbackLocalException("", (Exception)ex.detail);
                } else {
                    throw new TransactionRolledbackLocalException("", ex);
                }
            } catch (TransactionRequiredException ex) {
                throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(ex));
            } catch (NoSuchObjectException ex) {
                if (ex.detail instanceof Exception) {
                    throw new NoSuchObjectLocalException("", (Exception)ex.detail);
                } else {
                    throw new NoSuchObjectLocalException("", ex);
                }
            } catch (RemoteException ex) {
                throw new EJBException("", ex);
            }
        }
    }

    public void setDelegate(Object delegate) {
        this.delegate = (teServiceHomeImpl31335680) delegate;
    }

    public EJBHomeImpl getDelegate() {
        return delegate;
    }

    private static int interfaceHash = -1168056525;

    /**
     * Returns a fixed constant, identical to the one in the local object class.
     */
    public int getInterfaceHash() {
        return interfaceHash;
    }

}
