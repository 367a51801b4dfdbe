/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

/** Base of the generated local objects, which forward to their EJB object. */
public abstract class EJBLocalObjectImpl {
    /** Set by the container on undeploy; the generated methods refuse calls from then on. */
    public volatile boolean unexported;

    public abstract void setDelegate(Object delegate);

    public abstract EJBObjectImpl getDelegate();
}
