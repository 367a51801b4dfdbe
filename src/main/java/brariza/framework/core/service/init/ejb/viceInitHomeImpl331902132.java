/*
 * Hands out IIocInit session bean instances to remote and local clients and refuses removal by
 * primary key. Both create paths reject calls while the container is suspended, push the
 * container's context map, call setRunAsName and incActiveThreadCount, then take an instance from
 * the container and call createMethodCalled. The remote path returns the instance itself when
 * isLocal is set, otherwise an IIOP or RMI stub; the local path returns the instance's local
 * object. A static block resolves JACC method permissions for the home and local home interfaces
 * once, at class initialisation.
 */
package brariza.framework.core.service.init.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.security.jacc.EJBMethodPermission;

import jeus.ejb.bean.objectbase.EJBHomeImpl;
import jeus.ejb.container.ContainerException;
import jeus.ejb.ejbserver.EJBSuspendException;
import jeus.util.ExecutionContextStack;

/**
 *  Home implementation of the IIocInit session bean, serving both the
 *  remote home and, through the __ methods, the local home.
 */

public final class viceInitHomeImpl331902132 extends EJBHomeImpl
                     implements IIocInitHome
{


    /**
     * Permissions for create, remove(Handle) and remove(Object) on the
     * home, then create and remove(Object) on the local home.
     */
    private static transient EJBMethodPermission createPermission;

    private static transient EJBMethodPermission removeHandlePermission;

    private static transient EJBMethodPermission removePrimaryKeyPermission;

    private static transient EJBMethodPermission localCreatePermission;

    private static transient EJBMethodPermission localRemovePrimaryKeyPermission;

    /**
     * This and getHomeHandleRsc are the only permissions here that have getters.
     */
    private static transient EJBMethodPermission getEJBMetaDataRsc;

    private static transient EJBMethodPermission getHomeHandleRsc;

    static {

        // Reused for each lookup; any lookup failure is printed and rethrown as RuntimeException,
        // which makes class initialisation fail and leaves the class unusable.
        Method method = null;

        try {
            method = IIocInitHome.class.getMethod("create");
            // Each permission names the bean, the interface (Home or LocalHome) and the reflected
            // method.
            createPermission = new EJBMethodPermission("brariza.online.ServiceInit", "Home", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            method = IIocInitHome.class.getMethod("remove", new Class[] { Handle.class });
            removeHandlePermission = new EJBMethodPermission("brariza.online.ServiceInit", "Home", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            method = IIocInitHome.class.getMethod("remove", new Class[] { Object.class });
            removePrimaryKeyPermission = new EJBMethodPermission("brariza.online.ServiceInit", "Home", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            method = IIocInitLocalHome.class.getMethod("create");
            localCreatePermission = new EJBMethodPermission("brariza.online.ServiceInit", "LocalHome", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            method = IIocInitLocalHome.class.getMethod("remove", new Class[] { Object.class });
            localRemovePrimaryKeyPermission = new EJBMethodPermission("brariza.online.ServiceInit", "LocalHome", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            // An empty parameter array selects the no-argument overload.
            method = IIocInitHome.class.getMethod("getEJBMetaData", new Class[] {  });
            getEJBMetaDataRsc = new EJBMethodPermission("brariza.online.ServiceInit", "Home", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


        try {
            method = IIocInitHome.class.getMethod("getHomeHandle", new Class[] {  });
            getHomeHandleRsc = new EJBMethodPermission("brariza.online.ServiceInit", "Home", method);
        }
        catch(NoSuchMethodException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }


    }


    public viceInitHomeImpl331902132()
        throws RemoteException
    {
    }


    public IIocInit create()
    throws CreateException, RemoteException
    {
        
        // Checked before any context is pushed or the thread counted, so a rejected call needs no
        // cleanup.
        if (container.suspended) {
            throw new EJBSuspendException("Services for this ejb bean is currently suspended");
        }
        

        ExecutionContextStack.push(container.getContextMap());

        container.setRunAsName();
        // Every exit after this increment passes through the finally below, keeping the active
        // count balanced.
        container.incActiveThreadCount();
        try{

            eInitObjectImpl1593047508 instance = null;
    
            try {
                // The container supplies the bean object; the cast assumes its concrete type.
                instance = (eInitObjectImpl1593047508) container.getEJBObjectInstance();
            } catch(RemoteException e) {
                logger.log(Level.WARNING, "problem in handling the request", e);
    
                // Popped here because the normal pop further down is skipped when the lookup
                // fails.
                ExecutionContextStack.pop();
                throw e;
            }
    
            // Runs while the pushed context is still current; it is popped right after.
            container.createMethodCalled();
            
            ExecutionContextStack.pop();

            try {
                // With isLocal the object itself is returned; otherwise the IIOP stub is chosen
                // only when the container both has exportIIOP set and reports isIIOP, and the RMI
                // stub in every other case.
                if(isLocal) {
                    return instance;
                } else {
                    if((container.exportIIOP)&&(container.isIIOP())) 
                        return (IIocInit)instance.getIIOPStub();
                    else
                        return (IIocInit)instance.getRMIStub();
                }
            } catch(ContainerException e) {
                // Conversion failures are logged and rethrown as RemoteException, which this
                // method declares.
                logger.log(Level.SEVERE, "fail to convert to stub", e);
                throw new RemoteException("fail to convert to stub", e);
            }
        }finally{
            container.decActiveThreadCount();
        }
    }

    public final void remove(Handle handle)
        throws RemoteException, RemoveException
    {
    }

    /**
     * Removal by key is refused outright: the call always ends in EJBSuspendException while
     * suspended, and in RemoveException otherwise.
     */
    public final void remove(Object key)
        throws RemoteException, RemoveException
    {
        if(container.suspended)

            throw new EJBSuspendException("Services for this ejb bean is currently suspended");
        

        throw new RemoveException("EJB Session is not allowed to call remove(primaryKey)");

    }

    // Entry points used by the local home implementation.

    public IIocInitLocal __create()
        throws CreateException, RemoteException
    {
        // The local path signals suspension with EJBException rather than EJBSuspendException.
        if(container.suspended)

            throw new EJBException("Services for this ejb bean is currently suspended");
        

        ExecutionContextStack.push(container.getContextMap());

        container.setRunAsName();
        container.incActiveThreadCount();
        try{

            eInitObjectImpl1593047508 instance = null;
    
            try {
                instance = (eInitObjectImpl1593047508) container.getEJBObjectInstance();
            } catch(RemoteException e) {
                logger.log(Level.WARNING, "problem in handling the request", e);
    
                ExecutionContextStack.pop();
                throw e;
            }
    
            container.createMethodCalled();
    
            ExecutionContextStack.pop();
            // Local clients need no stub conversion; the instance's local object is returned
            // directly.
            return (IIocInitLocal)instance.getEJBLocalObjectImpl();
        }finally{
            container.decActiveThreadCount();
        }
    }

    /**
     * Same refusal as remove(Object) for local callers, with EJBException on suspension; the local
     * home passes both through unchanged.
     */
    public final void __remove(Object key)
        throws RemoveException, RemoteException
    {
        if(container.suspended)

            throw new EJBException("Services for this ejb bean is currently suspended");
        

        throw new RemoveException("EJB Session is not allowed to call remove(primaryKey)");

    }

    /**
     * @ejb.permission-spec
     *
     *
     * @method-interface="Home"
     * @method-intf="Home"
     * @method-name="getEJBMetaData"
     * @method-param-list=""
     */

    public EJBMethodPermission getGetEJBMetaDataRsc() {
        // Static and shared by all instances; built once by the static block.
        return getEJBMetaDataRsc;
    }

    /**
     * @ejb.permission-spec
     *
     *
     * @method-interface="Home"
     * @method-intf="Home"
     * @method-name="getHomeHandle"
     * @method-param-list=""
     */

    public EJBMethodPermission getGetHomeHandleRsc() {
        return getHomeHandleRsc;
    }

}
