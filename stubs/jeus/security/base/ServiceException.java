/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.security.base;

/** A failure of the security service itself. */
public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;
}
