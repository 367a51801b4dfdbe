package brariza.framework.core.exception;

/**
 * Unchecked exception of a business component.
 */
public class BizRuntimeException extends BaseRuntimeException {
	private static final long serialVersionUID = 2L;

	public BizRuntimeException(String code, String[] args, Throwable cause) {
		super(code, args, cause);
	}
}
