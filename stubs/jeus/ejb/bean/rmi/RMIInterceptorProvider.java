/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.rmi;

/** A remote object that may give the skeleton server interceptors; this stand-in has none. */
public interface RMIInterceptorProvider {
}
