package brariza.framework.core.service.init.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.SkeletonMismatchException;
import java.util.logging.Level;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.bean.rmi.RMISkeleton;

/**
 * Server-side dispatcher that turns an operation number into a call on eInitObjectImpl1593047508.
 */
public final class eInitObjectImpl1593047508_Skel extends RMISkeleton{
	/**
	 * dispatch uses the opnum as an index into this array: 0 remove, 1 isIdentical, 2
	 * getPrimaryKey, 3 getHandle, 4 getEJBHome. Reordering entries without changing the switch
	 * sends calls to the wrong method.
	 */
	private static final Operation[] operations=new Operation[]{
		new Operation("void remove()"),
		new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
		new Operation("java.lang.Object getPrimaryKey()"),
		new Operation("javax.ejb.Handle getHandle()"),
		new Operation("javax.ejb.EJBHome getEJBHome()"),
	};
	public Operation[] getOperations(){
		// Returns a copy so callers cannot alter the shared table.
		return operations.clone();
	}
	public static final long interfaceHash=6908637926458823326L;
	public void dispatch(Remote obj,RemoteCall call,int opnum,long hash) 	throws Exception{
		// A call built against a different interface is rejected before any argument is read.
		if(hash!=interfaceHash){
			throw new SkeletonMismatchException("interface hash mismatch");
		}
		eInitObjectImpl1593047508 server=(eInitObjectImpl1593047508)obj;
		if(server instanceof RMIInterceptorProvider){
			setServerInterceptor(server);
		}
		try{
			switch (opnum) {
				case 0: {
					try{
						try{
							// The interceptor runs before arguments are read. Any failure in it or
							// in reading is reported as UnmarshalException. The input stream is
							// released in finally even when reading fails.
							callServerInterceptor(call);
							call.getInputStream();
						}catch(Exception e){
							throw new UnmarshalException("error unmarshalling arguments",e);
						}finally {
							call.releaseInputStream();
						}

						try {
							server.remove();
						} catch (Exception e) {
							try{
								// exceptionOccurred may throw a replacement, which is rethrown as
								// an Exception or Error. If it returns normally, the original
								// exception propagates.
								exceptionOccurred(e);
							}catch(Throwable t){
								if(t instanceof Exception){
									throw (Exception)t;
								}else{
									throw (Error)t;
								}
							}
							throw e;
						}
						try {
							// remove returns void, so nothing is written after the interceptor
							// hands back the stream.
							callAfterServerInterceptor(call);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						break;
					}
					finally {
						// handleFinally runs after every operation, whether it returned or threw.
						handleFinally();
					}
				}
				case 1: {
					try{
						ObjectInput in;
						EJBObject object;
						try{
							callServerInterceptor(call);
							in=call.getInputStream();
							// The single EJBObject argument is read here. A bad or mismatched
							// object surfaces as UnmarshalException.
							object=(EJBObject)in.readObject();
						}catch(Exception e){
							throw new UnmarshalException("error unmarshalling arguments",e);
						}finally {
							call.releaseInputStream();
						}

						boolean $result;
						try {
							$result=server.isIdentical(object);
						} catch (Exception e) {
							try{
								exceptionOccurred(e);
							}catch(Throwable t){
								if(t instanceof Exception){
									throw (Exception)t;
								}else{
									throw (Error)t;
								}
							}
							throw e;
						}
						ObjectOutput out;
						try {
							out=callAfterServerInterceptor(call);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						try {
							// Written as a primitive boolean to match the declared return type.
							out.writeBoolean($result);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						break;
					}
					finally {
						handleFinally();
					}
				}
				case 2: {
					try{
						try{
							callServerInterceptor(call);
							call.getInputStream();
						}catch(Exception e){
							throw new UnmarshalException("error unmarshalling arguments",e);
						}finally {
							call.releaseInputStream();
						}

						java.lang.Object $result;
						try {
							$result=server.getPrimaryKey();
						} catch (Exception e) {
							try{
								exceptionOccurred(e);
							}catch(Throwable t){
								if(t instanceof Exception){
									throw (Exception)t;
								}else{
									throw (Error)t;
								}
							}
							throw e;
						}
						ObjectOutput out;
						try {
							out=callAfterServerInterceptor(call);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						try {
							// The primary key is written as a plain Object, so a null result is
							// sent as null.
							out.writeObject($result);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						break;
					}
					finally {
						handleFinally();
					}
				}
				case 3: {
					try{
						try{
							callServerInterceptor(call);
							call.getInputStream();
						}catch(Exception e){
							throw new UnmarshalException("error unmarshalling arguments",e);
						}finally {
							call.releaseInputStream();
						}

						Handle $result;
						try {
							$result=server.getHandle();
						} catch (Exception e) {
							try{
								exceptionOccurred(e);
							}catch(Throwable t){
								if(t instanceof Exception){
									throw (Exception)t;
								}else{
									throw (Error)t;
								}
							}
							throw e;
						}
						ObjectOutput out;
						try {
							out=callAfterServerInterceptor(call);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						try {
							out.writeObject($result);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						break;
					}
					finally {
						handleFinally();
					}
				}
				case 4: {
					try{
						try{
							callServerInterceptor(call);
							call.getInputStream();
						}catch(Exception e){
							throw new UnmarshalException("error unmarshalling arguments",e);
						}finally {
							call.releaseInputStream();
						}

						EJBHome $result;
						try {
							$result=server.getEJBHome();
						} catch (Exception e) {
							try{
								exceptionOccurred(e);
							}catch(Throwable t){
								if(t instanceof Exception){
									throw (Exception)t;
								}else{
									throw (Error)t;
								}
							}
							throw e;
						}
						ObjectOutput out;
						try {
							out=callAfterServerInterceptor(call);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						try {
							out.writeObject($result);
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
						break;
					}
					finally {
						handleFinally();
					}
				}
				default: {
					// Any number outside 0 to 4 is rejected, for example 5.
					throw new UnmarshalException("invalid method number");
				}
			}
		}catch(RuntimeException re){
			// Runtime exceptions other than EJBException are logged as warnings before being
			// rethrown. EJBException passes through without logging.
			if(!(re instanceof EJBException)){
				logger.log(Level.WARNING,"a problem in dispatch()",re);
			}
			throw re;
		}
	}

}
