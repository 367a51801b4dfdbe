/*
 * Local in-process view of the facade bean that forwards each call to an acadeObjectImpl1866665300
 * delegate set through setDelegate, which must be called before any other method because delegate
 * starts null. Every business and lifecycle method first throws NoSuchObjectLocalException once
 * the unexported flag is set. invoke and remove also convert remote and transaction exceptions
 * into their local EJB counterparts.
 */
package brariza.framework.core.service.facade.ejb;

import jeus.ejb.bean.objectbase.EJBLocalObjectImpl;
import jeus.ejb.bean.objectbase.EJBObjectImpl;
import jeus.util.ErrorMsgManager;

import brariza.framework.core.data.IValueObject;

/**
 * Local object implementation delegating to acadeObjectImpl1866665300.
 */
public final class eLocalObjectImpl151451029 extends EJBLocalObjectImpl implements IEjbFacadeLocal {
    private acadeObjectImpl1866665300 delegate;

    public IValueObject invoke(brariza.framework.core.data.IValueObject valueObject,
                        brariza.framework.core.data.IOnlineContext context)
        throws brariza.framework.core.exception.BaseException {
        if (this.unexported)
            throw new javax.ejb.NoSuchObjectLocalException();
        try {
            // The business call goes to the delegate's __invoke with the same arguments and
            // returns its result unchanged.
            return delegate.__invoke(valueObject, context);
        } catch (javax.transaction.TransactionRolledbackException e) {
            // When the rolled-back exception carries an Exception as its detail, that cause is
            // wrapped instead of the outer exception; otherwise the outer exception itself becomes
            // the cause.
            if (e.detail instanceof Exception)
                throw new javax.ejb.TransactionRolledbackLocalException("", (Exception) e.detail);
            throw new javax.ejb.TransactionRolledbackLocalException("", e);
        } catch (javax.transaction.TransactionRequiredException e) {
            throw new javax.ejb.TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(e));
        } catch (java.rmi.NoSuchObjectException e) {
            if (e.detail instanceof Exception)
                throw new javax.ejb.NoSuchObjectLocalException("", (Exception) e.detail);
            throw new javax.ejb.NoSuchObjectLocalException("", e);
        } catch (java.rmi.RemoteException e) {
            // Any remaining remote failure becomes an unchecked EJBException, so local callers
            // never have to handle RemoteException.
            throw new javax.ejb.EJBException("", e);
        }
    }

    public void remove() throws javax.ejb.RemoveException, javax.ejb.EJBException {
        if (this.unexported)
            throw new javax.ejb.NoSuchObjectLocalException();
        try {
            delegate.__remove();
        } catch (javax.transaction.TransactionRolledbackException e) {
            if (e.detail instanceof Exception)
                throw new javax.ejb.TransactionRolledbackLocalException("", (Exception) e.detail);
            throw new javax.ejb.TransactionRolledbackLocalException("", e);
        } catch (javax.transaction.TransactionRequiredException e) {
            throw new javax.ejb.TransactionRequiredLocalException(ErrorMsgManager.getLocalizedString(e));
        } catch (java.rmi.NoSuchObjectException e) {
            if (e.detail instanceof Exception)
                throw new javax.ejb.NoSuchObjectLocalException("", (Exception) e.detail);
            throw new javax.ejb.NoSuchObjectLocalException("", e);
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException("", e);
        }
    }

    public javax.ejb.EJBLocalHome getEJBLocalHome() throws javax.ejb.EJBException {
        if (this.unexported)
            throw new javax.ejb.NoSuchObjectLocalException();
        // Unlike invoke and remove, these accessors add no exception conversion; whatever the
        // delegate throws passes through.
        return delegate.__getEJBLocalHome();
    }

    public Object getPrimaryKey() throws javax.ejb.EJBException {
        if (this.unexported)
            throw new javax.ejb.NoSuchObjectLocalException();
        return delegate.__getPrimaryKey();
    }

    public boolean isIdentical(javax.ejb.EJBLocalObject obj) throws javax.ejb.EJBException {
        if (this.unexported)
            throw new javax.ejb.NoSuchObjectLocalException();
        return delegate.__isIdentical(obj);
    }

    public void setDelegate(Object obj) {
        // The cast fails with ClassCastException if an object of any other type is supplied.
        this.delegate = (acadeObjectImpl1866665300) obj;
    }

    public EJBObjectImpl getDelegate() {
        return this.delegate;
    }

    /**
     * Returned by getInterfaceHash; the value is fixed for this class.
     */
    private static int interfaceHash = -1828979885;

    public int getInterfaceHash() {
        return interfaceHash;
    }

}
