package brariza.framework.core.exception;

import java.util.Arrays;

/**
 * Checked framework exception: a message code, its arguments, and the business service and
 * method it came from.
 */
public class BaseException extends Exception {
	private static final long serialVersionUID = -2254861342960474946L;

	private final String code;
	private final String[] args;
	private String bizServiceName;
	private String bizMethodName;

	public BaseException(String code, String[] args, Throwable cause) {
		super(toMessage(code, args), cause);
		this.code = code;
		this.args = args;
	}

	/** There is no message catalogue: the message is the code and its arguments. */
	static String toMessage(String code, String[] args) {
		return args == null || args.length == 0 ? code : code + " " + Arrays.toString(args);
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
