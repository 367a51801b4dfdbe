/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.util;

/** Message lookup: this stand-in has no message catalogue, so the exception's own message. */
public final class ErrorMsgManager {
    private ErrorMsgManager() {
    }

    public static String getLocalizedString(Throwable e) {
        return e.getLocalizedMessage();
    }
}
