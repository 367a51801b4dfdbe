/*
 * Local object for the service bean that forwards each call to a delegate after checking the
 * inherited unexported flag. invoke and remove turn transaction, missing-object and other remote
 * exceptions into local EJB exceptions, the same way the local home does; getEJBLocalHome,
 * getPrimaryKey and isIdentical pass straight through. setDelegate has to be called first, since
 * every method dereferences the delegate field, which starts null.
 */
package brariza.framework.core.service.remote.ejb;

import java.io.Serializable;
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

public final class eLocalObjectImpl685405001 extends EJBLocalObjectImpl
                                                implements IRemoteServiceLocal
{
    /**
     * Set only via setDelegate, whose cast throws ClassCastException for any other type;
     * getDelegate hands it back through its EJBObjectImpl supertype.
     */
    private erviceObjectImpl511495968 delegate;

    public Object invoke(String target, String command,
                         Serializable[] paramArray){
        // After unexport the call fails here before the delegate is touched.
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            try {
                // The same array reference is handed on; nothing is copied at this point.
                return delegate.__invoke(target, command,
                                         paramArray);
            } catch (TransactionRolledbackException ex) {
                // For example, a rolled-back exception whose detail is a SQLException yields a
                // local exception caused by that SQLException; with a null detail the cause is the
                // original exception.
                if (ex.detail instanceof Exception) {
                    throw new TransactionRolledbackLocalException("", (Exception)ex.detail);
                } else {
                    throw new TransactionRolledbackLocalException("", ex);
                }
            } catch (TransactionRequiredException ex) {
                // Keeps only the localized message, dropping the original exception as a cause.
                throw new TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(ex));
            } catch (NoSuchObjectException ex) {
                if (ex.detail instanceof Exception) {
                    throw new NoSuchObjectLocalException("", (Exception)ex.detail);
                } else {
                    throw new NoSuchObjectLocalException("", ex);
                }
            } catch (RemoteException ex) {
                // Catch order matters: the specific RemoteException subclasses must come first, or
                // they would be unreachable and fail to compile.
                throw new EJBException("", ex);
            }
        }
    }

    /**
     * Same guard and exception mapping as invoke, forwarding to __remove with no arguments.
     */
    public void remove() throws RemoveException, EJBException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            try {
                delegate.__remove();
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

    public EJBLocalHome getEJBLocalHome() throws EJBException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            // No catch is needed because this call compiles without handling RemoteException, so
            // the delegate's result is returned as-is.
            return delegate.__getEJBLocalHome();
        }
    }

    public Object getPrimaryKey() throws EJBException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            return delegate.__getPrimaryKey();
        }
    }

    public boolean isIdentical(EJBLocalObject obj) throws EJBException {
        if (unexported) {
            throw new NoSuchObjectLocalException();
        } else {
            // Identity is decided by the delegate; this object only adds the unexport check.
            return delegate.__isIdentical(obj);
        }
    }

    public void setDelegate(Object delegate) {
        this.delegate = (erviceObjectImpl511495968) delegate;
    }

    public EJBObjectImpl getDelegate() {
        return delegate;
    }

    private static int interfaceHash = -1168056525;

    /**
     * Returns the same constant as the local home class.
     */
    public int getInterfaceHash() {
        return interfaceHash;
    }

}
