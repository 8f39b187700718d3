package com.vmware.vim.vasa.replication.fault.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Parent class of replication faults.
 * <p>
 * Java class for ReplicationFault complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ReplicationFault">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vasa.vim.vmware.com/2.0/xsd}Exception">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplicationFault")
@XmlSeeAlso({ AlreadyDone.class, InvalidFunctionTarget.class,
        InvalidReplicationState.class, NoReplicationTarget.class,
        NoValidReplica.class, PeerNotReachable.class, SyncOngoing.class })
public class ReplicationFault extends vasa.vim.vmware.com._2_0.xsd.Exception {

}
