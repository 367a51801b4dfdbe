/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.security.container.ejb;

import javax.security.jacc.EJBMethodPermission;

import jeus.security.base.SecurityException;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * EJB security of the calling thread. No users or roles are configured here, so there is no
 * context to keep, every permission is granted and no run-as identity is taken on.
 */
public final class EJBSecurity {
    private EJBSecurity() {
    }

    public static void setEJBSecurityContext(String domain, Object bean, Object[] args, Subject caller) {
    }

    public static void clearEJBSecurityContext() {
    }

    public static void checkEJBMethodPermission(EJBMethodPermission permission)
            throws SecurityException, ServiceException {
    }

    public static void setEJBRunAsIdentity(Subject subject) {
    }

    public static void clearEJBRunAsIdentity() {
    }
}
