package com.vmware.vim.vasa.replication.fault.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.vmware.vim.vasa.replication.fault.xsd
 * package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.vmware.vim.vasa.replication.fault.xsd
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ReplicationFault }
     *
     */
    public ReplicationFault createReplicationFault() {
        // ReplicationFault declares no fields of its own, so a new instance carries only what the
        // Exception base type holds. Its @XmlSeeAlso lists the subtypes created below, which lets
        // JAXB bind them where only the parent type is referenced.
        return new ReplicationFault();
    }

    /**
     * Create an instance of {@link AlreadyDone }
     *
     */
    public AlreadyDone createAlreadyDone() {
        return new AlreadyDone();
    }

    /**
     * Create an instance of {@link InvalidFunctionTarget }
     *
     */
    public InvalidFunctionTarget createInvalidFunctionTarget() {
        return new InvalidFunctionTarget();
    }

    /**
     * Create an instance of {@link InvalidReplicationState }
     *
     */
    public InvalidReplicationState createInvalidReplicationState() {
        return new InvalidReplicationState();
    }

    /**
     * Create an instance of {@link NoReplicationTarget }
     *
     */
    public NoReplicationTarget createNoReplicationTarget() {
        return new NoReplicationTarget();
    }

    /**
     * Create an instance of {@link NoValidReplica }
     *
     */
    public NoValidReplica createNoValidReplica() {
        return new NoValidReplica();
    }

    /**
     * Create an instance of {@link PeerNotReachable }
     *
     */
    public PeerNotReachable createPeerNotReachable() {
        return new PeerNotReachable();
    }

    /**
     * Create an instance of {@link SyncOngoing }
     *
     */
    public SyncOngoing createSyncOngoing() {
        // Each method returns a fresh, unshared instance. A new replication fault type should go
        // both here and into ReplicationFault's @XmlSeeAlso to be bound like the others.
        return new SyncOngoing();
    }

}
