/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.container;

public class ContainerException extends Exception {
    private static final long serialVersionUID = 1L;

    public ContainerException(String message, Throwable cause) {
        super(message, cause);
    }
}
