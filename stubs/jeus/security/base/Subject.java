/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.security.base;

import java.io.Serializable;

/** A security identity. No users are configured here, so none is ever made. */
public class Subject implements Serializable {
    private static final long serialVersionUID = 1L;
}
