/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.security.base;

/** A permission that is refused. */
public class SecurityException extends Exception {
    private static final long serialVersionUID = 1L;
}
