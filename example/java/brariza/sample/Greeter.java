/*
 * Remote business interface of the sample component, exported by SampleServer under the name
 * brariza.sample.Greeter.
 */
package brariza.sample;

import java.rmi.Remote;
import java.rmi.RemoteException;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BizException;

/** The sample business component: transaction ID brariza.sample.Greeter.greet. */
public interface Greeter extends Remote {
	/**
	 * Matches the (IValueObject, IOnlineContext) signature that dynamicInvokeBizMethod looks up by
	 * name.
	 */
	IValueObject greet(IValueObject request, IOnlineContext onlineCtx) throws BizException, RemoteException;
}
