/*
 * Holds static lists of dotted Type.property keys, one list each for LUNs, aggregates,
 * FlexVolumes, storage ports, logical interfaces and SVMs. Many entries match DiscoveryConstants
 * keys, and each list adds entries such as the uuid key. The private constructor keeps the class
 * from being instantiated.
 */
package com.soltevo.storage.util;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryStorageCompareString {

    private DiscoveryStorageCompareString() {
        //to hide public constructor
    }

    /**
     * Each list is an ArrayList copied from List.of, so unlike List.of it allows add and remove,
     * and a change is seen by every reader of the shared static field; lists may hold a parent
     * path and its child, such as Lun.capacity and Lun.capacity.size.
     */
    public static final List<String> lunCompares = new ArrayList<String>(List.of("Lun.state", "Lun.uuid", "Lun.volume.name", "Lun.volume", "Lun.capacity", "Lun.capacity.size", "Lun.capacity.percentageUsed", "Lun.capacity.thinProvisioned", "Lun.qos","Lun.qos.minThroughput","Lun.qos.maxThroughput"));
    public static final List<String> aggregateCompares = new ArrayList<String>(List.of("Aggregate.state","Aggregate.uuid","Aggregate.name","Aggregate.drive_protection_enabled","Aggregate.software_encryption_enabled"));
    public static final List<String> flexVolCompares = new ArrayList<String>(List.of("FlexVolume.state","FlexVolume.uuid","FlexVolume.name","FlexVolume.dedupe","FlexVolume.encryption","FlexVolume.compression","FlexVolume.capacity","FlexVolume.capacity.size","FlexVolume.capacity.thinProvisioned","FlexVolume.qos","FlexVolume.qos.policyName","FlexVolume.export.path","FlexVolume.snapshot.used","FlexVolume.snapshot.reservePercent"));
    public static final List<String> portChanges = new ArrayList<String>(List.of("StoragePort.state","StoragePort.uuid","StoragePort.node","StoragePort.node.nodeName"));
    public static final List<String> interfaceChanges = new ArrayList<String>(List.of("LogicalInterface.up","LogicalInterface.uuid","LogicalInterface.home","LogicalInterface.dataProtocols"));
    public static final List<String> svmChanges = new ArrayList<String>(List.of("Svm.uuid","Svm.name","Svm.clusterUuid","Svm.state","Svm.protocol.fcp","Svm.protocol.nfs","Svm.protocol.iscsi","Svm.iscsi.enabled","Svm.protocol.nvmeTcp","Svm.protocol.nvmeFc","Svm.protocol.nvme"));
}
