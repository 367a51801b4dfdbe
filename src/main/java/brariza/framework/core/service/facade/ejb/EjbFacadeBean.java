/*
 * Forwards a request to a business EJB chosen by the transaction id. The two-argument invoke reads
 * the transaction id from the context and passes it to the three-argument invoke. That method gets
 * a JNDI name and a method name from the id through inherited helpers, and looks up the
 * component's home with a fresh InitialContext. It calls the home's no-argument create
 * reflectively to get the remote interface, then calls the business method directly or through the
 * service filter chain registered for the id. Failures are logged with the request and transaction
 * ids, then rethrown as framework exceptions tagged with the service and method names.
 */
package brariza.framework.core.service.facade.ejb;

import java.lang.reflect.InvocationTargetException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import brariza.framework.core.ServiceConstants;
import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseException;
import brariza.framework.core.exception.BaseRuntimeException;
import brariza.framework.core.exception.BizException;
import brariza.framework.core.exception.BizRuntimeException;
import brariza.framework.core.exception.SystemRuntimeException;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.service.dynamic.AbstractBizMethodInvoker;
import brariza.framework.core.service.filter.IServiceFilterChain;
import brariza.framework.core.service.filter.IServiceFilterManager;
import brariza.framework.core.util.ExceptionUtil;

/**
 * <b>EjbFacadeBean session ejb component class</b>
 * 
 *
 */

public class EjbFacadeBean extends AbstractBizMethodInvoker implements SessionBean {

	private static final long serialVersionUID = 4333709082680704410L;

	public EjbFacadeBean() {
	}
	
	/**
	 * This is the entry point declared by both IEjbFacade and IEjbFacadeLocal. onlineCtx and its
	 * transaction must be non-null, because the transaction id is read from them.
	 */
	public IValueObject invoke(IValueObject requestData, IOnlineContext onlineCtx) throws BaseException {
		String txId =  onlineCtx.getTransaction().getTxId();
		return invoke(txId, requestData, onlineCtx);
	}
	
	/**
	 * The business method is invoked as : jndiName.methodName.
	 */
	public IValueObject invoke(String txId, IValueObject requestData, IOnlineContext onlineCtx) throws BaseException {
		// The request id is used only in error logs and in the filter chain's invocation info.
		String rId = onlineCtx.getTransaction().getRequestId();
	    String jndiName = getServiceName(txId);
 	    String methodName = getMethodName(txId);

		logger.debug("Trying to obtain home interface...");
		// A failed lookup throws SystemRuntimeException from getBizComponentHome, so create is
		// never attempted.
		Object homeInf = getBizComponentHome(txId, onlineCtx, jndiName);
		logger.debug(new StringBuffer("Successfully obtained home interface : ").append(homeInf).toString());

		Object remoteInf = null;
		logger.debug("Trying to obtain remote interface...");
		try {
			// create is called by name on the home, as IEjbFacadeHome declares it. Any exception
			// from this call becomes SKFS1008, carrying the transaction id and the exception's
			// message.
			remoteInf = dynamicInvokeNoParamMethod(homeInf, "create");
		
		} catch (Exception e) {
			if (logger.isErrorEnabled()) {
		        StringBuffer sb = new StringBuffer();
				sb.append("\nERROR OCCURRED while obtaining remote interface :\n")
					  .append("exception classname:").append(e.getClass().getName())
				      .append("(REQ_ID:").append(rId)
					  .append(", TX_ID:").append(txId)
					  .append(", JNDI: ").append(jndiName)
					  .append(") EXCEPTION occurred while executing method.");
				logger.error(sb.toString(), e);
			}
			throw new SystemRuntimeException( "SKFS1008",
					new String[] { new StringBuffer("Biz. Component(TX_ID: ").append(txId).append(")").toString(),
							e.getLocalizedMessage() }, e);
		}
		logger.debug(new StringBuffer("Successfully obtained remote interface '")
		                     .append(remoteInf)
		                     .append("'.").toString());

		logger.debug("Trying to invoke Biz Component...");
		IValueObject resultDS = null;
		// The filter manager is fetched from the registry on every call, and its chain is chosen
		// per transaction id.
		IServiceFilterManager sFilterManager = (IServiceFilterManager) ComponentRegistry.lookup(ServiceConstants.SERVICE_FILTER);
		// check if service filters exist for this transaction
		IServiceFilterChain fChain = sFilterManager.getFilterChain(txId);
		try {
			// With no chain, the method is invoked reflectively with the request and the context.
			// With a chain, the chain first receives the ids, the remote interface, the JNDI name
			// and the method name, so it has what it needs to reach the target.
			if (fChain == null) {
				resultDS = dynamicInvokeBizMethod(remoteInf, methodName, requestData, onlineCtx);
			} else {
				fChain.setInvocationInfo(rId, txId, remoteInf, jndiName, methodName);
				resultDS = fChain.doFilter(requestData, onlineCtx);
			}
		} catch (InvocationTargetException e) {
			// An InvocationTargetException means the business method itself threw. The root cause
			// is unwrapped so the log and the rethrow show the component's own exception; if no
			// cause is found, the wrapper itself is used.
			Throwable innerTh = ExceptionUtil.getRootCauseFwk(e);
			if (innerTh == null) innerTh = e;
			
			if (logger.isErrorEnabled()) {
				StringBuffer sb = new StringBuffer();
				sb.append("\nERROR OCCURRED while invoking Biz Component :\n")
				      .append("(REQ_ID:").append(rId)
					  .append(", TX_ID:").append(txId)
					  .append(", JNDI: ").append(jndiName)
					  .append(", Method: ").append(methodName)
					  .append(") EXCEPTION occurred while executing method.");
				logger.error(sb.toString(),innerTh);
			}
			
			// Framework exceptions, checked or runtime, are rethrown as they are, only tagged with
			// the service and method names.
			if(innerTh instanceof BaseException) {
				BaseException tmpTh = (BaseException)innerTh;
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			} else if(innerTh instanceof BaseRuntimeException) {
				BaseRuntimeException tmpTh = (BaseRuntimeException)innerTh;
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			} else if(innerTh instanceof NullPointerException) {
				// A NullPointerException with a stack becomes SKFS1024, whose message includes the
				// top frame where it was thrown. One without a stack falls through to SKFS1026
				// below.
				StackTraceElement[] stacks  = innerTh.getStackTrace();
				if(stacks != null && stacks.length > 0) {
					BizRuntimeException tmpTh = new BizRuntimeException( "SKFS1024",
							new String[] { jndiName, methodName, stacks[0].toString() }, innerTh);
					tmpTh.setBizServiceName(jndiName);
					tmpTh.setBizMethodName(methodName);
					throw tmpTh;
				}
			}
			// Every other cause, including Errors, becomes BizRuntimeException SKFS1026 with the
			// cause's message.
			BizRuntimeException tmpTh = new BizRuntimeException( "SKFS1026",
					new String[] { jndiName, methodName, innerTh.getLocalizedMessage() },innerTh);
			tmpTh.setBizServiceName(jndiName);
			tmpTh.setBizMethodName(methodName);
			throw tmpTh;
		} catch (Exception e) {
			if (logger.isErrorEnabled()) {
				StringBuffer sb = new StringBuffer();
				sb.append("\nERROR OCCURRED while invoking Biz Component :\n")
				      .append("(REQ_ID:").append(rId)
					  .append(", TX_ID:").append(txId)
					  .append(", JNDI: ").append(jndiName)
					  .append(", Method: ").append(methodName)
					  .append(") EXCEPTION occurred while executing method.");
				logger.error(sb.toString(), e);
			}
			// A missing business method is a checked BizException (SKFS1028). A framework exception
			// thrown by a service filter is rethrown as it is, tagged like the component's own. Any
			// other failure is SystemRuntimeException (SKFS1027).
			if (e instanceof NoSuchMethodException) {
				BizException tmpTh = new BizException( "SKFS1028",
						new String[] { jndiName, methodName, e.getLocalizedMessage() }, e);
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			} else if (e instanceof BaseException) {
				BaseException tmpTh = (BaseException)e;
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			} else if (e instanceof BaseRuntimeException) {
				BaseRuntimeException tmpTh = (BaseRuntimeException)e;
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			} else {
				SystemRuntimeException tmpTh = new SystemRuntimeException( "SKFS1027",
							new String[] { jndiName, methodName, e.getLocalizedMessage() }, e);
				tmpTh.setBizServiceName(jndiName);
				tmpTh.setBizMethodName(methodName);
				throw tmpTh;
			}
		}
		// This is reached only when no exception was thrown. The result is whatever the method or
		// the chain returned, which may be null.
		logger.debug("Successfully invoked Biz Component");
		return resultDS;
	}
	
	/**
	 * Looks up the home interface of the business component by its JNDI name.
	 * 
	 * @param txId
	 * @param onlineCtx
	 * @param jndiName
	 * @return Object
	 */
	private Object getBizComponentHome(String txId, IOnlineContext onlineCtx, String jndiName) {
		// A new context is built for each lookup and closed in the finally block, whether the
		// lookup succeeds or fails.
		Context context = null;
		try {
			context = new InitialContext();
		} catch (NamingException namingEx) {
			// When the context cannot be created, SKFS1006 is thrown before the try, so the
			// finally block never sees a null context.
			throw new SystemRuntimeException("SKFS1006",
					new String[] { namingEx.getLocalizedMessage(), this.getClass().getName() }, namingEx);
		}

		try {
			return context.lookup(jndiName);
		} catch (NamingException namingEx) {
			// The JNDI name is put into SKFS1018, so a missing binding can be identified from the
			// message.
			throw new SystemRuntimeException("SKFS1018", new String[] { jndiName }, namingEx);
		} finally {
			try {
				context.close();
			} catch (NamingException closeEx) {
				// the lookup's own result or error stands
			}
		}
	}

	/**
	 * These container callbacks do nothing, and setSessionContext does not keep the context it is
	 * given.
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
