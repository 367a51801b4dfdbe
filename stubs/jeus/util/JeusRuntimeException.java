/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.util;

public class JeusRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public JeusRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
