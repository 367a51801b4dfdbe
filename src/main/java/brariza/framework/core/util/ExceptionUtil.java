package brariza.framework.core.util;

import brariza.framework.core.exception.BaseException;
import brariza.framework.core.exception.BaseRuntimeException;

/**
 * Helpers for exception chains.
 */
public final class ExceptionUtil {
	private ExceptionUtil() {
	}

	/**
	 * The first framework exception (BaseException or BaseRuntimeException) in the cause chain of
	 * th, else its deepest cause; null when th has no cause.
	 */
	public static Throwable getRootCauseFwk(Throwable th) {
		Throwable deepest = null;
		for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
			if (cause instanceof BaseException || cause instanceof BaseRuntimeException) {
				return cause;
			}
			deepest = cause;
		}
		return deepest;
	}
}
