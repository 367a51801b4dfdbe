/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean;

import jeus.ejb.bean.objectbase.EJBObjectImpl;

/** One call through an EJB object: the container's preInvoke fills ejbContext with a bean. */
public class RemoteRequest {
    public EJBObjectImpl ejbObject;
    public int methodType;
    public BeanContext ejbContext;
    public Throwable exception;
}
