/*
 * Unchecked counterpart of BaseException, with the same code, arguments and message; the business
 * service and method names are set after construction.
 */
package brariza.framework.core.exception;

/**
 * Unchecked framework exception, holding what BaseException holds.
 */
public class BaseRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 6710315962403365284L;

	private final String code;
	private final String[] args;
	private String bizServiceName;
	private String bizMethodName;

	public BaseRuntimeException(String code, String[] args, Throwable cause) {
		// The message is the code alone when args is null or empty, else for example SKFS1018
		// [sample.abacus].
		super(BaseException.toMessage(code, args), cause);
		this.code = code;
		this.args = args;
	}

	public String getCode() {
		return code;
	}

	public String[] getArgs() {
		return args;
	}

	public String getBizServiceName() {
		return bizServiceName;
	}

	public void setBizServiceName(String bizServiceName) {
		this.bizServiceName = bizServiceName;
	}

	public String getBizMethodName() {
		return bizMethodName;
	}

	public void setBizMethodName(String bizMethodName) {
		this.bizMethodName = bizMethodName;
	}
}
