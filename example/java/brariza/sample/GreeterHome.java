package brariza.sample;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Remote home of the sample business component. */
public interface GreeterHome extends Remote {
	Greeter create() throws RemoteException;
}
