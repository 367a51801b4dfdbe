package brariza.framework.core.service.init.ejb;

import javax.ejb.EJBObject;

/**
 * 서비스 Bean을 위한 EJBObject이다.
 */
public interface IIocInit extends EJBObject {
}
