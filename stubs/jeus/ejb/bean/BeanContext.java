/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean;

import javax.ejb.SessionBean;

/** The pooled bean instance that serves one call. */
public class BeanContext {
    public final SessionBean ejbBean;

    public BeanContext(SessionBean ejbBean) {
        this.ejbBean = ejbBean;
    }
}
