package brariza.framework.core.service.init.ejb;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.service.dynamic.AbstractBizMethodInvoker;
import brariza.framework.integration.app.LifeCycle;

/**
 * IocInitBean는 SessionBean으로, 서비스를 구성하는 최종 EJB Bean이다.
 */
public class IocInitBean extends AbstractBizMethodInvoker implements SessionBean {
    private static final long serialVersionUID = 8646429834704847688L;

    public IocInitBean() {
        super();
    }

    /** 
     * create 메소드로서 컴포넌트 레지스트리가 시작되지 않았으면 라이프사이클을 초기화한다.
     */
    public void ejbCreate() {
		// The registry check keeps later pooled instances from running postInit again once the
		// registry reports it has started.
		if(!ComponentRegistry.isStarted()) {
			LifeCycle mApp = new LifeCycle();
			mApp.postInit();
		}
    }

    /**
     * SessionBean interface를 구현한다.
     * @throws EJBException
     */
    public void ejbActivate() throws EJBException {
    	// 아무일도 하지 않는다.
    }

    /**
     * SessionBean interface를 구현한다.
     * @throws EJBException
     */
    public void ejbPassivate() throws EJBException {
    	// 아무일도 하지 않는다.
    }

    /**
     * SessionBean interface를 구현한다.
     * 컴포넌트 레지스트리가 시작된 상태면 라이프사이클 종료 처리를 한다.
     * @throws EJBException
     */
    public void ejbRemove() throws EJBException {
		// Removing any instance while the registry reports started runs preDestroy. Once the
		// registry has stopped, removal does nothing.
		if(ComponentRegistry.isStarted()) {
			LifeCycle mApp = new LifeCycle();
			mApp.preDestroy();
		}
    }

    /**
     * SessionBean interface를 구현한다.
     * @throws EJBException
     */
    public void setSessionContext(final SessionContext sessionCtx) throws EJBException {
    	// 아무일도 하지 않는다.
    }
}
