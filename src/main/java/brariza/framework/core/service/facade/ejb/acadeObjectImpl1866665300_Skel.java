/*
 * Receives remote calls for the bean object, reads the arguments for the chosen operation from the
 * call, runs that method on the acadeObjectImpl1866665300 instance and writes the result back. The
 * methodId given to dispatch is an index into the operations table. Each case number, the table
 * order and the argument order must therefore stay in step with the matching stub, which sends the
 * same indexes and the same interfaceHash. Every case runs the server interceptor before reading,
 * the after-interceptor before writing, and handleFinally last. Runtime failures other than
 * EJBException are logged before being passed on.
 */
package brariza.framework.core.service.facade.ejb;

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

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;

public final class acadeObjectImpl1866665300_Skel extends RMISkeleton {

	/**
	 * Method signatures in dispatch order: entry 0 is remove, 2 is invoke and 5 is getEJBHome,
	 * matching the case numbers below and the stub's own table, so reordering any entry breaks the
	 * pairing.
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

	public Operation[] getOperations() {
		// Returns a copy so callers cannot change the shared static table.
		return operations.clone();
	}

	public void dispatch(Remote obj, RemoteCall call, int methodId,
			long stubHashcode) throws Exception {
		// Refuses calls from a stub built against a different interface. interfaceHash below and
		// the stub's interfaceHash must match.
		if (stubHashcode != interfaceHash) {
			throw new SkeletonMismatchException("interface hash mismatch");
		}

		acadeObjectImpl1866665300 server = (acadeObjectImpl1866665300) obj;

		// Registers the bean as the server interceptor only when it provides one.
		if (server instanceof RMIInterceptorProvider) {
			super.setServerInterceptor(server);
		}

		try {

			switch (methodId) {
			case 0: { // remove
				try {
					try {
						// Any failure here, including one from the interceptor, becomes an
						// UnmarshalException; remove takes no arguments, so the stream is only
						// opened and then released.
						callServerInterceptor(call);
						call.getInputStream();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					try {
						server.remove();
					} catch (Exception ex) {
						try {
							// exceptionOccurred may throw a replacement: an Exception or Error it
							// throws goes out in place of ex, and if it returns normally the
							// original ex is rethrown.
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						// Nothing is written for a void method, but the after-interceptor still
						// runs as in every other case; an IOException from it becomes a
						// MarshalException.
						callAfterServerInterceptor(call);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					// Runs whether the argument, invocation or reply step succeeded or failed.
					handleFinally();
				}

				break;
			}

			case 1: { // isIdentical
				EJBObject param1 = null;
				try {
					try {
						callServerInterceptor(call);
						ObjectInput in = call.getInputStream();

						// A ClassCastException from an argument that is not an EJBObject is caught
						// below as well and reported as an UnmarshalException.
						param1 = (EJBObject) in.readObject();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					boolean $ret;
					try {
						$ret = server.isIdentical(param1);
					} catch (Exception ex) {
						try {
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						ObjectOutput out = callAfterServerInterceptor(call);

						// Written with writeBoolean, so the stub must read it with readBoolean,
						// not readObject.
						out.writeBoolean($ret);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					handleFinally();
				}

				break;
			}

			case 2: { // invoke
				IValueObject param1 = null;
				IOnlineContext param2 = null;
				try {
					try {
						callServerInterceptor(call);
						ObjectInput in = call.getInputStream();

						// Arguments are read in the order the stub writes them: the value object
						// first, then the online context.
						param1 = (IValueObject) in.readObject();
						param2 = (IOnlineContext) in
								.readObject();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					IValueObject $ret;
					try {
						$ret = server.invoke(param1, param2);
					} catch (Exception ex) {
						try {
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						ObjectOutput out = callAfterServerInterceptor(call);

						// Whatever invoke returned is serialized as is; a null result is written
						// as null.
						out.writeObject($ret);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					handleFinally();
				}

				break;
			}

			case 3: { // getPrimaryKey
				try {
					try {
						callServerInterceptor(call);
						call.getInputStream();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					Object $ret;
					try {
						$ret = server.getPrimaryKey();
					} catch (Exception ex) {
						try {
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						ObjectOutput out = callAfterServerInterceptor(call);

						out.writeObject($ret);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					handleFinally();
				}

				break;
			}

			case 4: { // getHandle
				try {
					try {
						callServerInterceptor(call);
						call.getInputStream();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					Handle $ret;
					try {
						$ret = server.getHandle();
					} catch (Exception ex) {
						try {
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						ObjectOutput out = callAfterServerInterceptor(call);

						out.writeObject($ret);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					handleFinally();
				}

				break;
			}

			case 5: { // getEJBHome
				try {
					try {
						callServerInterceptor(call);
						call.getInputStream();
					} catch (Exception e) {
						throw new UnmarshalException(
								"error unmarshalling arguments", e);
					} finally {
						call.releaseInputStream();
					}

					EJBHome $ret;
					try {
						$ret = server.getEJBHome();
					} catch (Exception ex) {
						try {
							exceptionOccurred(ex);
						} catch (Throwable thrown) {
							if (thrown instanceof Exception) {
								throw (Exception) thrown;
							} else {
								throw (Error) thrown;
							}
						}
						throw ex;
					}

					try {
						ObjectOutput out = callAfterServerInterceptor(call);

						out.writeObject($ret);
					} catch (IOException e) {
						throw new MarshalException(
								"error marshalling return", e);
					}
				} finally {
					handleFinally();
				}

				break;
			}

			default:
				// An unknown index is rejected; UnmarshalException is a checked RemoteException,
				// so the RuntimeException handler below neither catches nor logs it.
				throw new UnmarshalException("invalid method number");
			}

		} catch (RuntimeException runtime) {
			// EJBException is passed on without logging; any other runtime exception is logged at
			// WARNING and then rethrown unchanged.
			if (!(runtime instanceof EJBException)) {
				logger.log(Level.WARNING, "a problem in dispatch()", runtime);
			}
			throw runtime;
		}
	}

	/**
	 * Must equal the stub's interfaceHash; dispatch compares it with the value each call carries.
	 */
	public final static long interfaceHash = 2887964258487053098L;
}
