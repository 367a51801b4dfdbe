package brariza.framework.core.service.dynamic;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;

/**
 * Base of the service beans: splits a transaction ID, jndiName.methodName, and calls business
 * components reflectively. Reflection's own exceptions leave unchanged.
 */
public abstract class AbstractBizMethodInvoker {
	protected final Log logger = LogFactory.getLog(getClass());

	/** The JNDI name: the transaction ID before its last dot. */
	protected String getServiceName(String txId) {
		return txId.substring(0, txId.lastIndexOf('.'));
	}

	/** The method name: the transaction ID after its last dot. */
	protected String getMethodName(String txId) {
		return txId.substring(txId.lastIndexOf('.') + 1);
	}

	/** Calls the public no-argument method of that name. */
	protected Object dynamicInvokeNoParamMethod(Object target, String methodName)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return target.getClass().getMethod(methodName).invoke(target);
	}

	/** Calls the public business method of that name, (IValueObject, IOnlineContext). */
	protected IValueObject dynamicInvokeBizMethod(Object target, String methodName, IValueObject requestData,
			IOnlineContext onlineCtx) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return (IValueObject) target.getClass().getMethod(methodName, IValueObject.class, IOnlineContext.class)
				.invoke(target, requestData, onlineCtx);
	}
}
