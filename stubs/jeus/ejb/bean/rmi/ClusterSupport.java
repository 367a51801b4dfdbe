/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.rmi;

import java.rmi.RemoteException;

/** Fail-over between clustered stubs. There is no cluster here: a stub's clusterSupport stays null. */
public interface ClusterSupport {
    String getExportName();

    Object getStub();

    Object getCluster();

    void handleException(RemoteException e, String exportName, boolean idempotent) throws RemoteException;
}
