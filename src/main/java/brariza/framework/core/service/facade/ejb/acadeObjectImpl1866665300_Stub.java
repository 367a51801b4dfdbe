/*
 * Client side of the same bean interface. Each IEjbFacade method opens a remote call with its
 * operation index and interfaceHash, writes its arguments, invokes, and reads the typed result.
 * When clusterSupport is set, each attempt first takes the current export name and stub from it
 * under its lock, and a RemoteException is handed to clusterSupport.handleException; if that
 * returns without throwing, the loop tries again. Without clusterSupport, the first
 * RemoteException ends the call. The outer handlers unwrap a ServerException that holds a
 * RemoteException, pass on runtime, remote and declared exceptions, and wrap any other checked
 * exception in UnexpectedException.
 */
package brariza.framework.core.service.facade.ejb;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import jeus.ejb.bean.rmi.RMIStub;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BaseException;

public final class acadeObjectImpl1866665300_Stub extends RMIStub implements
		IEjbFacade {

	/**
	 * Same signatures in the same order as the skeleton's table; the index each method passes to
	 * newCall picks one of these and must equal the skeleton's case number.
	 */
	private static final Operation[] operations = new Operation[] {
			new Operation("void remove()"),
			new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
			new Operation(
					"brariza.framework.core.data.IValueObject invoke("
							+ "brariza.framework.core.data.IValueObject, "
							+ "brariza.framework.core.data.IOnlineContext)"),
			new Operation("java.lang.Object getPrimaryKey()"),
			new Operation("javax.ejb.Handle getHandle()"),
			new Operation("javax.ejb.EJBHome getEJBHome()"),
	};

	/**
	 * Sent with every call; the skeleton throws SkeletonMismatchException unless its own
	 * interfaceHash has the same value.
	 */
	private static final long interfaceHash = 2887964258487053098L;

	public acadeObjectImpl1866665300_Stub() {
		super();
	}

	/**
	 * Binds the stub to the given remote reference, which each method reaches through getRef when
	 * clusterSupport is null.
	 */
	public acadeObjectImpl1866665300_Stub(RemoteRef ref) {
		super(ref);
	}

	// implementation of IEjbFacade

	public void remove() throws RemoteException, RemoveException {
		try {
			String curExportName = null;
			// Starts with this stub's own reference; when clusterSupport is present, it replaces
			// this on every pass of the loop.
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					// The export name and stub are read together under the clusterSupport lock, so
					// both come from the same state of clusterSupport.
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					// Index 0 selects remove in the skeleton's switch.
					RemoteCall call = ref.newCall(curRef,
							operations, 0, interfaceHash);

					callClientInterceptors(call);
					try {
						// remove sends no arguments, but the output stream is still opened before
						// ref.invoke.
						call.getOutputStream();
						ref.invoke(call);
					} catch (Exception e) {
						// Failures while writing or invoking are passed to setException and then
						// rethrown unchanged.
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						// There is no return value; the input stream is opened only to finish the
						// call, and ref.done releases it whether or not that succeeds.
						call.getInputStream();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}

					return;
				} catch (RemoteException e) {
					// An UnmarshalException from reading the reply is also a RemoteException, so
					// it reaches this handler too; with clusterSupport it goes to handleException
					// and the loop may repeat the whole call.
					if (clusterSupport != null) {
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			// ServerException is a RemoteException subclass, so this handler must come before the
			// RemoteException one; when the server wrapped a RemoteException, that inner exception
			// is thrown instead of the wrapper.
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Exception e) {
			// Checked exceptions that remove does not declare are wrapped rather than thrown, so
			// the method keeps to its throws clause.
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public boolean isIdentical(EJBObject obj) throws RemoteException {
		try {
			String curExportName = null;
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					RemoteCall call = ref.newCall(curRef,
							operations, 1, interfaceHash);

					callClientInterceptors(call);
					try {
						ObjectOutput out = call.getOutputStream();

						// The argument is serialized into the call, and the skeleton reads it back
						// as an EJBObject.
						out.writeObject(obj);
						ref.invoke(call);
					} catch (Exception e) {
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						ObjectInput in = call.getInputStream();

						// Read with readBoolean to match the skeleton's writeBoolean.
						return in.readBoolean();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}

				} catch (RemoteException e) {
					if (clusterSupport != null) {
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public IValueObject invoke(IValueObject value, IOnlineContext octx)
			throws BaseException, RemoteException {
		try {
			String curExportName = null;
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					RemoteCall call = ref.newCall(curRef,
							operations, 2, interfaceHash);

					callClientInterceptors(call);
					try {
						ObjectOutput out = call.getOutputStream();

						// value is written before octx; the skeleton reads them in this order, so
						// swapping them would cast each to the wrong type.
						out.writeObject(value);

						out.writeObject(octx);
						ref.invoke(call);
					} catch (Exception e) {
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						ObjectInput in = call.getInputStream();
						// IOException and ClassNotFoundException from reading the reply both
						// become UnmarshalException; a ClassCastException from the cast is a
						// runtime exception, escapes after ref.done, and is rethrown by the outer
						// RuntimeException handler.
						return (IValueObject) in.readObject();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}

				} catch (RemoteException e) {
					if (clusterSupport != null) {
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (BaseException e) {
			// A BaseException reaching here is rethrown as is because invoke declares it.
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try {
			String curExportName = null;
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					RemoteCall call = ref.newCall(curRef,
							operations, 3, interfaceHash);

					callClientInterceptors(call);
					try {
						call.getOutputStream();
						ref.invoke(call);
					} catch (Exception e) {
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						ObjectInput in = call.getInputStream();

						// Returned as read, with no cast, since getPrimaryKey is typed as Object.
						return in.readObject();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}

				} catch (RemoteException e) {
					if (clusterSupport != null) {
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public Handle getHandle() throws RemoteException {
		try {
			String curExportName = null;
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					RemoteCall call = ref.newCall(curRef,
							operations, 4, interfaceHash);

					callClientInterceptors(call);
					try {
						call.getOutputStream();
						ref.invoke(call);
					} catch (Exception e) {
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						ObjectInput in = call.getInputStream();

						// Cast to Handle; a ClassCastException here leaves as a runtime exception
						// after ref.done runs.
						return (Handle) in.readObject();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}
				} catch (RemoteException e) {
					if (clusterSupport != null) {
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public EJBHome getEJBHome() throws RemoteException {
		try {
			String curExportName = null;
			RemoteObject curRef = this;

			while (true) {
				if (this.clusterSupport != null) {
					synchronized (this.clusterSupport) {
						curExportName = this.clusterSupport.getExportName();
						curRef = (RemoteObject) this.clusterSupport.getStub();
					}
				}
				RemoteRef ref = curRef.getRef();
				try {
					RemoteCall call = ref.newCall(curRef,
							operations, 5, interfaceHash);

					callClientInterceptors(call);
					try {
						call.getOutputStream();
						ref.invoke(call);
					} catch (Exception e) {
						setException(e);
						throw e;
					}

					super.callAfterClientInterceptors(call);

					try {
						ObjectInput in = call.getInputStream();

						return (EJBHome) in.readObject();
					} catch (IOException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException(
								"error unmarshalling return", e);
					} finally {
						ref.done(call);
					}
				} catch (RemoteException e) {
					if (clusterSupport != null) {
						// Same retry rule as the other methods: only a RemoteException is handed
						// to clusterSupport.
						clusterSupport.handleException(e, curExportName, false);
					} else {
						throw e;
					}
				}
			}
		} catch (ServerException e) {
			if (e.detail != null && e.detail instanceof RemoteException) {
				throw (RemoteException) e.detail;
			}
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException(
					"undeclared checked exception", e);
		}
	}
}
