package brariza.framework.core.exception;

/**
 * Unchecked exception of the framework or its host.
 */
public class SystemRuntimeException extends BaseRuntimeException {
	private static final long serialVersionUID = 3L;

	public SystemRuntimeException(String code, String[] args, Throwable cause) {
		super(code, args, cause);
	}
}
