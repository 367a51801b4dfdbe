/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

/** The metadata of a stateless session bean, read off its home stub. */
final class SessionMetaData implements EJBMetaData, Serializable {
    private static final long serialVersionUID = 1L;

    private final EJBHome home;
    private final Class<?> homeInterface;
    private final Class<?> remoteInterface;

    SessionMetaData(EJBHome home) {
        this.home = home;
        Class<?> found = null;
        for (Class<?> c : home.getClass().getInterfaces()) {
            if (EJBHome.class.isAssignableFrom(c) && c != EJBHome.class) {
                found = c;
            }
        }
        this.homeInterface = found;
        try {
            this.remoteInterface = found.getMethod("create").getReturnType();
        } catch (NoSuchMethodException e) {
            throw new EJBException("home " + found.getName() + " has no create()", e);
        }
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Class getHomeInterfaceClass() {
        return homeInterface;
    }

    public Class getRemoteInterfaceClass() {
        return remoteInterface;
    }

    /** A session bean has no primary key. */
    public Class getPrimaryKeyClass() {
        throw new EJBException("a session bean has no primary key");
    }

    public boolean isSession() {
        return true;
    }

    public boolean isStatelessSession() {
        return true;
    }
}
