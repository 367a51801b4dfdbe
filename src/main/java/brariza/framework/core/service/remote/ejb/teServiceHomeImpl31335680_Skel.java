/*
 * Receives remote calls on the home object and routes them by operation number to the matching
 * method. dispatch first checks the interface hash, then installs the interceptor if the target
 * provides one. Each case follows one order: run the server interceptor and read arguments,
 * release the input stream, call the home method, let exceptionOccurred handle any exception, get
 * the output stream from the after-interceptor and write the return value, then run handleFinally.
 * Runtime failures other than EJBException are logged before being rethrown.
 */
package brariza.framework.core.service.remote.ejb;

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
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.ejb.bean.rmi.RMISkeleton;

public final class teServiceHomeImpl31335680_Skel extends RMISkeleton {
	public teServiceHomeImpl31335680_Skel() {
	}

	/**
	 * The array index is the operation number that dispatch switches on: 0 remove(Handle), 1
	 * remove(Object), 2 getHomeHandle, 3 getEJBMetaData, 4 create, so reordering it changes which
	 * method a number reaches.
	 */
	private static final Operation[] operations = new Operation[] { new Operation("void remove(javax.ejb.Handle)"),
			new Operation("void remove(java.lang.Object)"), new Operation("javax.ejb.HomeHandle getHomeHandle()"),
			new Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
			new Operation("brariza.framework.core.service.remote.ejb.IRemoteService create()") };

	public Operation[] getOperations() {
		try {
			// A clone is returned so callers cannot replace entries in the shared static array.
			return operations.clone();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static final long interfaceHash = -7472876211490486855L;

	public void dispatch(Remote obj, RemoteCall beanCall, int opnum, long hash) throws Exception {
		// The hash is checked before the target is touched; any other value ends the call with
		// SkeletonMismatchException.
		if (hash != interfaceHash) {
			throw new SkeletonMismatchException("interface hash mismatch");
		} else {
			teServiceHomeImpl31335680 server = (teServiceHomeImpl31335680) obj;
			// Interceptor calls below work with whatever setServerInterceptor installed; it is set
			// only when the target implements RMIInterceptorProvider.
			if (server instanceof RMIInterceptorProvider)
				setServerInterceptor(server);

			try {
				switch (opnum) {
				case 0:
					// brariza.framework.core.service.remote.ejb.IRemoteServiceHome.remove(Ljavax/ejb/Handle;)V
					try {
						Handle handle;
						try {
							// The interceptor runs before the arguments are read; a failure in
							// either becomes UnmarshalException, and the finally releases the
							// input stream on both paths.
							callServerInterceptor(beanCall);
							ObjectInput input = beanCall.getInputStream();
							handle = (Handle) input.readObject();
						} catch (Exception e) {
							throw new UnmarshalException("error unmarshalling arguments", e);
						} finally {
							beanCall.releaseInputStream();
						}

						try {
							server.remove(handle);
						} catch (Exception e) {
							try {
								// exceptionOccurred may substitute its own throwable, which is
								// rethrown keeping its Exception or Error type; if it returns
								// normally, the bean's original exception is rethrown.
								exceptionOccurred(e);
							} catch (Throwable t) {
								if (t instanceof Exception) {
									throw (Exception) t;
								} else {
									throw (Error) t;
								}
							}

							throw e;
						}

						try {
							// A void method writes nothing, but the after-interceptor still runs
							// to finish the reply; an IOException there becomes MarshalException.
							callAfterServerInterceptor(beanCall);
							return;
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
					} finally {
						// Runs on every exit from the case, whether normal or exceptional.
						handleFinally();
					}
				case 1:
					// brariza.framework.core.service.remote.ejb.IRemoteServiceHome.remove(Ljava/lang/Object;)V
					try {
						Object primaryKey;
						try {
							callServerInterceptor(beanCall);
							ObjectInput input = beanCall.getInputStream();
							// The key is read as a plain Object with no cast, matching the Object
							// parameter of remove.
							primaryKey = input.readObject();
						} catch (Exception e) {
							throw new UnmarshalException("error unmarshalling arguments", e);
						} finally {
							beanCall.releaseInputStream();
						}

						try {
							server.remove(primaryKey);
						} catch (Exception e) {
							try {
								exceptionOccurred(e);
							} catch (Throwable t) {
								if (t instanceof Exception) {
									throw (Exception) t;
								} else {
									throw (Error) t;
								}
							}

							throw e;
						}

						try {
							callAfterServerInterceptor(beanCall);
							return;
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
					} finally {
						handleFinally();
					}
				case 2:
					// brariza.framework.core.service.remote.ejb.IRemoteServiceHome.getHomeHandle()Ljavax/ejb/HomeHandle;
					try {
						HomeHandle homeHandle;
						try {
							callServerInterceptor(beanCall);
							// No arguments are read, but the stream is still obtained and released
							// so the interceptor sequence matches the other cases.
							beanCall.getInputStream();
						} catch (Exception e) {
							throw new UnmarshalException("error unmarshalling arguments", e);
						} finally {
							beanCall.releaseInputStream();
						}

						try {
							homeHandle = server.getHomeHandle();
						} catch (Exception e) {
							try {
								exceptionOccurred(e);
							} catch (Throwable t) {
								if (t instanceof Exception) {
									throw (Exception) t;
								} else {
									throw (Error) t;
								}
							}

							throw e;
						}

						try {
							ObjectOutput output = callAfterServerInterceptor(beanCall);
							// The return value goes to the stream the after-interceptor hands
							// back.
							output.writeObject(homeHandle);
							return;
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
					} finally {
						handleFinally();
					}
				case 3:
					// brariza.framework.core.service.remote.ejb.IRemoteServiceHome.getEJBMetaData()Ljavax/ejb/EJBMetaData;
					try {
						EJBMetaData metaData;
						try {
							callServerInterceptor(beanCall);
							beanCall.getInputStream();
						} catch (Exception e) {
							throw new UnmarshalException("error unmarshalling arguments", e);
						} finally {
							beanCall.releaseInputStream();
						}

						try {
							metaData = server.getEJBMetaData();
						} catch (Exception e) {
							try {
								exceptionOccurred(e);
							} catch (Throwable t) {
								if (t instanceof Exception) {
									throw (Exception) t;
								} else {
									throw (Error) t;
								}
							}

							throw e;
						}

						try {
							ObjectOutput output = callAfterServerInterceptor(beanCall);
							output.writeObject(metaData);
							return;
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
					} finally {
						handleFinally();
					}
				case 4:
					// brariza.framework.core.service.remote.ejb.IRemoteServiceHome.create()Lnexcore/framework/core/service/remote/ejb/IRemoteService;
					try {
						IRemoteService service;
						try {
							callServerInterceptor(beanCall);
							beanCall.getInputStream();
						} catch (Exception e) {
							throw new UnmarshalException("error unmarshalling arguments", e);
						} finally {
							beanCall.releaseInputStream();
						}

						try {
							// For a remote call, create returns an IIOP or RMI stub rather than
							// the bean object, and that stub is serialized here.
							service = server.create();
						} catch (Exception e) {
							try {
								exceptionOccurred(e);
							} catch (Throwable t) {
								if (t instanceof Exception) {
									throw (Exception) t;
								} else {
									throw (Error) t;
								}
							}

							throw e;
						}

						try {
							ObjectOutput output = callAfterServerInterceptor(beanCall);
							output.writeObject(service);
							return;
						} catch (IOException e) {
							throw new MarshalException("error marshalling return", e);
						}
					} finally {
						handleFinally();
					}
				default:
					// Any operation number outside 0 to 4 is reported as an UnmarshalException.
					throw new UnmarshalException("invalid method number");
				}
			} catch (RuntimeException e) {
				// EJBException passes through without a log entry; other runtime exceptions are
				// logged at WARNING, and both are rethrown unchanged.
				if (!(e instanceof EJBException)) {
					logger.log(Level.WARNING, "a problem in dispatch()", e);
				}

				throw e;
			}
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked ones included, leave a method that
	 * declares none; the RuntimeException return type lets callers write "throw rethrow(e)" so
	 * Java's flow analysis sees that path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
