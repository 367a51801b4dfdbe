/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.rmi;

import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Base of the generated JRMP stubs. The JDK's RMI runtime makes them with the (RemoteRef)
 * constructor; the client interceptor hooks have nothing to do here.
 */
@SuppressWarnings("deprecation")
public abstract class RMIStub extends RemoteStub {
    private static final long serialVersionUID = 1L;

    protected transient ClusterSupport clusterSupport;

    protected RMIStub() {
    }

    protected RMIStub(RemoteRef ref) {
        super(ref);
    }

    protected void callClientInterceptors(RemoteCall call) {
    }

    protected void callAfterClientInterceptors(RemoteCall call) {
    }

    protected void setException(Exception e) {
    }
}
