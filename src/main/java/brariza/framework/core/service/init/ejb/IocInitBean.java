package brariza.framework.core.service.init.ejb;

import java.util.concurrent.atomic.AtomicInteger;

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

    /** The instances created and not yet removed, so that only the last removal stops the registry. */
    private static final AtomicInteger liveInstances = new AtomicInteger();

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
			LifeCycle lifeCycle = new LifeCycle();
			lifeCycle.postInit();
		}
		liveInstances.incrementAndGet();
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
     * 마지막 인스턴스가 제거될 때 컴포넌트 레지스트리가 시작된 상태면 라이프사이클 종료 처리를 한다.
     * @throws EJBException
     */
    public void ejbRemove() throws EJBException {
		// Removing the last live instance while the registry reports started runs preDestroy;
		// the container removing one idle instance of several leaves the registry running.
		if(liveInstances.decrementAndGet() == 0 && ComponentRegistry.isStarted()) {
			LifeCycle lifeCycle = new LifeCycle();
			lifeCycle.preDestroy();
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
