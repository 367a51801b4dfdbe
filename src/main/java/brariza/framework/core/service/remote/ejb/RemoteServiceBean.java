package brariza.framework.core.service.remote.ejb;

import java.io.Serializable;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import brariza.framework.core.exception.BizRuntimeException;
import brariza.framework.core.exception.SystemRuntimeException;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.service.dynamic.AbstractBizMethodInvoker;

/**
 * <b>RemoteServiceBean session ejb component class</b>
 *
 * Calls a public method of a component registered in the ComponentRegistry.
 */
public class RemoteServiceBean extends AbstractBizMethodInvoker implements SessionBean {

	private static final long serialVersionUID = -3306785213396815263L;

	/**
	 * Invokes the public method command of the component registered as target, with params. An
	 * unchecked exception of the method reaches the caller as it is; a checked one is wrapped,
	 * since the client interfaces declare none.
	 */
	public Object invoke(String target, String command, Serializable[] params) {
		Object[] args = params == null ? new Object[0] : params;
		Object component = ComponentRegistry.lookup(target);
		if (component == null) {
			throw new SystemRuntimeException("SKFS1018", new String[] { target }, null);
		}
		Method method = findMethod(component, command, args);
		if (method == null) {
			throw new BizRuntimeException("SKFS1028", new String[] { target, command, args.length + " argument(s)" },
					null);
		}
		try {
			return method.invoke(component, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new BizRuntimeException("SKFS1026", new String[] { target, command, cause.getLocalizedMessage() },
					cause);
		} catch (IllegalAccessException e) {
			throw new SystemRuntimeException("SKFS1027", new String[] { target, command, e.getLocalizedMessage() }, e);
		}
	}

	/** The public method of that name whose parameters take args, matched by count and types. */
	private static Method findMethod(Object component, String name, Object[] args) {
		for (Method m : component.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length && accepts(m.getParameterTypes(), args)) {
				return m;
			}
		}
		return null;
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The bean keeps no state between calls, so the lifecycle callbacks have nothing to do.
	 */
	public void ejbCreate() {
	}

	public void ejbActivate() throws EJBException {
	}

	public void ejbPassivate() throws EJBException {
	}

	public void ejbRemove() throws EJBException {
	}

	public void setSessionContext(SessionContext sessionCtx) throws EJBException {
	}

}
