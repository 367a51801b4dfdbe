package brariza.framework.core.service.init.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.security.jacc.EJBMethodPermission;

import jeus.ejb.bean.RemoteRequest;
import jeus.ejb.bean.objectbase.EJBStatelessSessionObjectImpl;
import jeus.util.ExecutionContextStack;

/**
 * Remote stateless-session object for IIocInit. It holds one EJBMethodPermission per interface
 * method, built once when the class loads.
 */
public final class eInitObjectImpl1593047508 extends EJBStatelessSessionObjectImpl implements IIocInit{
	private static transient EJBMethodPermission removePermission;
	private static transient EJBMethodPermission localRemovePermission;
	private static transient EJBMethodPermission getEJBHomeRsc;
	private static transient EJBMethodPermission getHandleRsc;
	private static transient EJBMethodPermission isIdenticalRRsc;
	private static transient EJBMethodPermission getPrimaryKeyRRsc;
	private static transient EJBMethodPermission getEJBLocalHomeRsc;
	private static transient EJBMethodPermission isIdenticalLRsc;
	private static transient EJBMethodPermission getPrimaryKeyLRsc;

	private static int type;

	public eInitObjectImpl1593047508()
	throws RemoteException {
	}

	/**
	 * Remote remove. The caller's context map is pushed before the run-as name is set. It is
	 * popped in finally, so the stack stays balanced even when innerRemove throws.
	 */
	public void remove()
	throws RemoveException ,RemoteException {
		ExecutionContextStack.push(container.getContextMap());
		container.setRunAsName();
		RemoteRequest r=new RemoteRequest();
		r.methodType=4 ;
		try{
			innerRemove(r, nullObjectArray, removePermission,false);
		}finally{
			ExecutionContextStack.pop();
		}
	}

	/**
	 * Local remove, called by LocalObjectImpl2037766421. It differs from remove only in using the
	 * Local permission and passing true.
	 */
	public void __remove()
	throws RemoveException ,RemoteException {
		ExecutionContextStack.push(container.getContextMap());
		container.setRunAsName();
		RemoteRequest r=new RemoteRequest();
		r.methodType=4 ;
		try{
			innerRemove(r, nullObjectArray, localRemovePermission,true);
		}finally{
			ExecutionContextStack.pop();
		}
	}

	static{
		try{
			Class c;
			Method m;
			c=IIocInit.class;
			m=c.getMethod("remove",new Class[]{});
			// The second argument, "Remote" or "Local", must match the interface the call arrives
			// through.
			removePermission=new EJBMethodPermission("brariza.online.ServiceInit","Remote",m);
		}catch(NoSuchMethodException e){
			// Throwing from a static initializer fails class initialization with
			// ExceptionInInitializerError, so the class cannot be used at all.
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	static{
		try{
			Class c;
			Method m;
			c=IIocInitLocal.class;
			m=c.getMethod("remove",new Class[]{});
			localRemovePermission=new EJBMethodPermission("brariza.online.ServiceInit","Local",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInit.class;
			m=c.getMethod("getEJBHome",new Class[]{});
			getEJBHomeRsc=new EJBMethodPermission("brariza.online.ServiceInit","Remote",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInit.class;
			m=c.getMethod("getHandle",new Class[]{});
			getHandleRsc=new EJBMethodPermission("brariza.online.ServiceInit","Remote",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInit.class;
			// getMethod matches exact parameter types, so isIdentical is found only when EJBObject
			// is passed as the parameter class.
			m=c.getMethod("isIdentical",new Class[]{EJBObject.class});
			isIdenticalRRsc=new EJBMethodPermission("brariza.online.ServiceInit","Remote",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInit.class;
			m=c.getMethod("getPrimaryKey",new Class[]{});
			getPrimaryKeyRRsc=new EJBMethodPermission("brariza.online.ServiceInit","Remote",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInitLocal.class;
			m=c.getMethod("getEJBLocalHome",new Class[]{});
			getEJBLocalHomeRsc=new EJBMethodPermission("brariza.online.ServiceInit","Local",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInitLocal.class;
			// The local isIdentical takes EJBLocalObject, not EJBObject.
			m=c.getMethod("isIdentical",new Class[]{EJBLocalObject.class});
			isIdenticalLRsc=new EJBMethodPermission("brariza.online.ServiceInit","Local",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	static{
		try{
			Class c;
			Method m;
			c=IIocInitLocal.class;
			m=c.getMethod("getPrimaryKey",new Class[]{});
			getPrimaryKeyLRsc=new EJBMethodPermission("brariza.online.ServiceInit","Local",m);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	static{
		type=2;
	}

	public EJBMethodPermission getGetEJBHomeRsc(){
		return getEJBHomeRsc;
	}

	public EJBMethodPermission getGetHandleRsc(){
		return getHandleRsc;
	}

	public EJBMethodPermission getIsIdenticalRRsc(){
		return isIdenticalRRsc;
	}

	public EJBMethodPermission getGetPrimaryKeyRRsc(){
		return getPrimaryKeyRRsc;
	}

	public EJBMethodPermission getGetEJBLocalHomeRsc(){
		return getEJBLocalHomeRsc;
	}

	public EJBMethodPermission getIsIdenticalLRsc(){
		return isIdenticalLRsc;
	}

	public EJBMethodPermission getGetPrimaryKeyLRsc(){
		return getPrimaryKeyLRsc;
	}

	public int __jeus_getType(){
		return type;
	}
}
