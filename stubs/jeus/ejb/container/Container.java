/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.ejb.EJBHome;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import jeus.ejb.bean.BeanContext;
import jeus.ejb.bean.RemoteRequest;
import jeus.ejb.bean.objectbase.EJBHomeImpl;
import jeus.ejb.bean.objectbase.EJBLocalHomeImpl;
import jeus.ejb.bean.objectbase.EJBLocalObjectImpl;
import jeus.ejb.bean.objectbase.EJBObjectImpl;
import jeus.security.base.Subject;

/**
 * The container of one stateless session bean. The host deploys it: the home is exported with
 * the JDK's JRMP (which takes the generated _Stub and _Skel classes where they exist) and bound
 * under the EJB name with new InitialContext(); the pool gets its first bean instance. Undeploy
 * removes the pooled beans, unbinds the name and unexports home and object.
 */
public class Container {
    /** The beans here never use their SessionContext; this one refuses every call. */
    private static final SessionContext SESSION_CONTEXT = (SessionContext) Proxy.newProxyInstance(
            SessionContext.class.getClassLoader(), new Class<?>[] { SessionContext.class },
            (proxy, method, args) -> {
                throw new IllegalStateException(method.getName() + " is not served by this container");
            });

    /** True while the bean's services are suspended: the generated code refuses calls then. */
    public volatile boolean suspended;
    /** There is no IIOP here. */
    public final boolean exportIIOP = false;

    private final String ejbName;
    private final Class<? extends SessionBean> beanClass;
    private final Class<? extends EJBHomeImpl> homeClass;
    private final Class<? extends EJBObjectImpl> objectClass;
    private final Class<? extends EJBLocalHomeImpl> localHomeClass;
    private final Class<? extends EJBLocalObjectImpl> localObjectClass;
    private final Map<String, Object> contextMap;
    private final ConcurrentLinkedDeque<SessionBean> pool = new ConcurrentLinkedDeque<>();

    private EJBHomeImpl home;
    private EJBHome homeStub;
    private EJBLocalHomeImpl localHome;
    private EJBObjectImpl ejbObject;
    private EJBLocalObjectImpl localObject;

    public Container(String ejbName, Class<? extends SessionBean> beanClass,
            Class<? extends EJBHomeImpl> homeClass, Class<? extends EJBObjectImpl> objectClass,
            Class<? extends EJBLocalHomeImpl> localHomeClass,
            Class<? extends EJBLocalObjectImpl> localObjectClass) {
        this.ejbName = ejbName;
        this.beanClass = beanClass;
        this.homeClass = homeClass;
        this.objectClass = objectClass;
        this.localHomeClass = localHomeClass;
        this.localObjectClass = localObjectClass;
        this.contextMap = Collections.singletonMap("ejb-name", ejbName);
    }

    public void deploy() throws Exception {
        home = homeClass.getDeclaredConstructor().newInstance();
        home.container = this;
        homeStub = (EJBHome) UnicastRemoteObject.exportObject((Remote) home, 0);
        new InitialContext().bind(ejbName, homeStub);
        localHome = localHomeClass.getDeclaredConstructor().newInstance();
        localHome.setDelegate(home);
        // the pool's initial size is one bean
        pool.push(newBean());
    }

    public void undeploy() throws RemoteException, NamingException {
        for (SessionBean bean; (bean = pool.poll()) != null;) {
            bean.ejbRemove();
        }
        new InitialContext().unbind(ejbName);
        localHome.unexported = true;
        UnicastRemoteObject.unexportObject((Remote) home, true);
        synchronized (this) {
            if (ejbObject != null) {
                localObject.unexported = true;
                UnicastRemoteObject.unexportObject((Remote) ejbObject, true);
            }
        }
    }

    private SessionBean newBean() throws Exception {
        SessionBean bean = beanClass.getDeclaredConstructor().newInstance();
        bean.setSessionContext(SESSION_CONTEXT);
        try {
            beanClass.getMethod("ejbCreate").invoke(bean);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
        return bean;
    }

    /** The stateless bean's one EJB object, made and exported on first use, with its local object. */
    public synchronized EJBObjectImpl getEJBObjectInstance() throws RemoteException {
        if (ejbObject == null) {
            try {
                EJBObjectImpl object = objectClass.getDeclaredConstructor().newInstance();
                object.container = this;
                EJBLocalObjectImpl local = localObjectClass.getDeclaredConstructor().newInstance();
                local.setDelegate(object);
                UnicastRemoteObject.exportObject((Remote) object, 0);
                localObject = local;
                ejbObject = object;
            } catch (ReflectiveOperationException e) {
                throw new RemoteException("cannot create the EJB object of " + ejbName, e);
            }
        }
        return ejbObject;
    }

    /** Puts a pooled bean, or a new one when the pool is empty, into the request. */
    public void preInvoke(RemoteRequest request) throws Exception {
        SessionBean bean = pool.poll();
        request.ejbContext = new BeanContext(bean != null ? bean : newBean());
    }

    public void postInvoke(RemoteRequest request) {
        if (request.ejbContext != null) {
            pool.push(request.ejbContext.ejbBean);
        }
    }

    public EJBHome getEJBHome() {
        return homeStub;
    }

    public EJBLocalHomeImpl getLocalHome() {
        return localHome;
    }

    public synchronized EJBLocalObjectImpl getLocalObject() {
        return localObject;
    }

    public Map<String, Object> getContextMap() {
        return contextMap;
    }

    /** No run-as identity is configured. */
    public Subject setRunAsName() {
        return null;
    }

    /** Nothing here waits for calls to drain, so the active calls are not counted. */
    public void incActiveThreadCount() {
    }

    public void decActiveThreadCount() {
    }

    /** A stateless bean's create() makes no bean, so there is nothing to record. */
    public void createMethodCalled() {
    }

    public boolean isIIOP() {
        return false;
    }
}
