package brariza.framework.core.service.init.ejb;

import javax.ejb.EJBLocalObject;

/**
 * 서비스 Bean을 위한 EJBLocalObject이다.
 */
public interface IIocInitLocal extends EJBLocalObject {
}
