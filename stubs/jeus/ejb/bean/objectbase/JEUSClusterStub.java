/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.ejb.bean.objectbase;

/** A stub that can be joined to a cluster. There is no cluster here. */
public interface JEUSClusterStub {
    void __jeus_setCluster(String exportName, Object cluster);
}
