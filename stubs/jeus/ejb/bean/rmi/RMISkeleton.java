/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.rmi;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.util.logging.Logger;

/**
 * Base of the generated JRMP skeletons, which the JDK's RMI runtime loads beside the exported
 * object. The hooks do only what a call needs: no interceptors run, and the result stream is
 * opened for a normal return.
 */
@SuppressWarnings("deprecation")
public abstract class RMISkeleton implements Skeleton {
    protected static final Logger logger = Logger.getLogger("jeus.ejb.rmi");

    protected void setServerInterceptor(RMIInterceptorProvider provider) {
    }

    protected void callServerInterceptor(RemoteCall call) {
    }

    protected ObjectOutput callAfterServerInterceptor(RemoteCall call) throws IOException {
        return call.getResultStream(true);
    }

    protected void exceptionOccurred(Exception e) {
    }

    protected void handleFinally() {
    }
}
