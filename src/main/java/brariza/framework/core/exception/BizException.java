package brariza.framework.core.exception;

/**
 * Checked exception of a business component.
 */
public class BizException extends BaseException {
	private static final long serialVersionUID = 1L;

	public BizException(String code, String[] args, Throwable cause) {
		super(code, args, cause);
	}
}
