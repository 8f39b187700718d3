/*
 * Holds shared string and string-array constants for discovery: status-token prefixes and
 * suffixes, progress messages that name what is being rediscovered, field-name lists, and dotted
 * keys of the form Type.property. The class has only static members and a private constructor, so
 * it is never instantiated. Several constants under different names hold identical text, so code
 * that compares values cannot tell those pairs apart.
 */
package com.soltevo.storage.util;

public class DiscoveryConstants {

    private DiscoveryConstants() {
        //to hide public constructor
    }

    /**
     * A dotted key like the Lun keys further down, kept apart from them.
     */
    public static final String LUN_LOCATION = "Lun.location";
    /**
     * CLUSTER_, SVM_, AGGREGATE_, VOLUME_, LUN_, NETWORK_INTERFACE_ and NETWORK_PORT_ end in an
     * underscore, and NOT_REACHABLE and DISCOVERY_COMPLETE start with one, so they fit around an
     * identifier: CLUSTER + "abc" + NOT_REACHABLE gives CLUSTER_abc_NOT_REACHABLE.
     */
    public static final String  CLUSTER = "CLUSTER_";
    public static final String  NOT_REACHABLE = "_NOT_REACHABLE";
    public static final String  DISCOVERY_COMPLETE = "_DISCOVERY_COMPLETE";
    public static final String  SVM = "SVM_";
    public static final String  AGGREGATE = "AGGREGATE_";
    public static final String  VOLUME = "VOLUME_";
    /**
     * Unlike VOLUME it has no trailing underscore, so it is a complete token, like VOLUME_NFS
     * further down.
     */
    public static final String  VOLUME_PE = "VOLUME_PE";
    public static final String LUN = "LUN_";
    public static final String  NETWORK_INTERFACE_ = "NETWORK_INTERFACE_";
    /**
     * These four are whole tokens with no underscore at either end; the constant names drop the
     * _COMPLETE ending, so DISCOVERY_UPDATE holds DISCOVERY_UPDATE_COMPLETE.
     */
    public static final String  DISCOVERY_UPDATE = "DISCOVERY_UPDATE_COMPLETE";
    public static final String  DISCOVERY_DELETE = "DISCOVERY_DELETE_COMPLETE";
    public static final String DISCOVERY_PE_UPDATE = "DISCOVERY_PE_UPDATE_COMPLETE";
    public static final String DISCOVERY_NFS_UPDATE = "DISCOVERY_NFS_UPDATE_COMPLETE";
    public static final String NETWORK_PORT = "NETWORK_PORT_";
    /**
     * Ends in "- " so that a UUID appended to it is set off from the text.
     */
    public static final String  CLUSTER_DISCOVERY_UUID_MESSAGE ="Performing Cluster Discovery with UUID - ";
    public static final String  CLUSTER_DISCOVERY_MESSAGE = "Performing Cluster Discovery for All Clusters";
    /**
     * Each message ending in "Cluster_" reads as a label once text is appended, for example
     * SVM_DISCOVERY_PERFORM + "abc" gives "Performing SVM Rediscovery Cluster_abc".
     */
    public static final String SVM_DISCOVERY_PERFORM= "Performing SVM Rediscovery Cluster_";
    public static final String  FLEXVOL_DISCOVERY_PERFORM= "Performing FlexVolume Rediscovery Cluster_";
    public static final String  AGGREGATE_DISCOVERY_PERFORM= "Performing Aggregate Rediscovery Cluster_";
    public static final String  NETWORK_INTERFACE_DISCOVERY_PERFORM= "Performing Network Interface Rediscovery Cluster_";
    public static final String NETWORK_PORT_DISCOVERY_PERFORM = "Performing Network Port Rediscovery Cluster_";
    public static final String  EXPORT_POLICY_DISCOVERY_PERFORM = "Performing Export Policy Rediscovery Cluster_";
    public static final String LUN_DISCOVERY_PERFORM = "Performing Lun Rediscovery Cluster_";
    public static final String  CLUSTER_DISCOVERY_PERFORM="Performing Cluster Rediscovery Cluster_";
    public static final String CLUSTER_NODE_DISCOVERY_PERFORM = "Performing Cluster Node Rediscovery Cluster_";
    public static final String IGROUP_DISCOVERY_PERFORM= "Performing IGroup Rediscovery Cluster_";


    //Storage Backend based SVM Discovery Related
    public static final String  SB_FLEXVOL_DISCOVERY_PERFORM= "Performing FlexVolume Rediscovery SVM_";
    /**
     * Ends in a space rather than "SVM_", so text appended to it follows straight after
     * "Rediscovery ", unlike its SVM-scoped neighbours.
     */
    public static final String  SB_NETWORK_INTERFACE_DISCOVERY_PERFORM= "Performing Network Interface Rediscovery ";
    public static final String SB_NETWORK_PORT_DISCOVERY_PERFORM = "Performing Network Port Rediscovery SVM_";
    public static final String  SB_EXPORT_POLICY_DISCOVERY_PERFORM = "Performing Export Policy Rediscovery SVM_";
    public static final String SB_LUN_DISCOVERY_PERFORM = "Performing Lun Rediscovery SVM_";
    public static final String SB_SVM_PEERS_DISCOVERY_PERFORM = "Performing SVM Peers Rediscovery SVM_";
    public static final String SB_IGROUP_DISCOVERY_PERFORM= "Performing IGroup Rediscovery SVM_";

    //Storage Backend based Cluster Discovery Related
    public static final String SB_CLUSTER_DISCOVERY_PERFORM = "Performing Cluster Rediscovery Cluster_";
    /**
     * Same text as CLUSTER_NODE_DISCOVERY_PERFORM, just as SB_CLUSTER_DISCOVERY_PERFORM on the
     * line above matches CLUSTER_DISCOVERY_PERFORM.
     */
    public static final String SB_CLUSTER_NODE_DISCOVERY_PERFORM = "Performing Cluster Node Rediscovery Cluster_";
    public static final String SB_CLUSTER_PEERS_DISCOVERY_PERFORM = "Performing Cluster Peers Rediscovery Cluster_";
    /**
     * Same text as AGGREGATE_DISCOVERY_PERFORM.
     */
    public static final String SB_AGGREGATE_DISCOVERY_PERFORM = "Performing Aggregate Rediscovery Cluster_";
    public static final String SB_SNAPMIRROR_POLICY_CLUSTER_DISCOVERY_PERFORM="Performing Snapmirror Policy Rediscovery Cluster_";
    public static final String SB_SNAPSHOT_POLICY_CLUSTER_DISCOVERY_PERFORM="Performing Snapshot Policy Rediscovery Cluster_";
    public static final String SB_SCHEDULE_CLUSTER_DISCOVERY_PERFORM="Performing Schedule Rediscovery Cluster_";

    /**
     * The SVM-scoped twins of the three policy and schedule messages above; only the final scope
     * word differs, "SVM_" in place of "Cluster_".
     */
    public static final String SB_SNAPMIRROR_POLICY_SVM_DISCOVERY_PERFORM="Performing Snapmirror Policy Rediscovery SVM_";
    public static final String SB_SNAPSHOT_POLICY_SVM_DISCOVERY_PERFORM="Performing Snapshot Policy Rediscovery SVM_";
    public static final String SB_SCHEDULE_SVM_DISCOVERY_PERFORM="Performing Schedule Rediscovery SVM_";

    public static final String SB_NVME_NAMESPACE_DISCOVERY_PERFORM="Performing NVMe namespace Rediscovery SVM_";
    public static final String SB_NVME_SUBSYSTEM_DISCOVERY_PERFORM="Performing NVMe subsystem Rediscovery SVM_";
    public static final String SB_CONSISTENCY_GROUP_DISCOVERY_PERFORM="Performing Consistency Groups Rediscovery SVM_";
    public static final String SB_SNAPMIRROR_RELATIONSHIPS_DISCOVERY_PERFORM="Performing Snapmirror Relationships Rediscovery SVM_";

    public static final String SB_SVM_PARENT_CLUSTER_DISCOVERY_PERFORM="Performing SVM Parent Cluster Rediscovery SVM_";
    /**
     * Scoped by "Cluster_", not "SVM_", despite the SB_SVM prefix, and holds the same text as
     * SVM_DISCOVERY_PERFORM.
     */
    public static final String SB_SVM_DISCOVERY_PERFORM= "Performing SVM Rediscovery Cluster_";
    public static final String SB_SVM_ISCSI_SERVICE_DISCOVERY_PERFORM="Performing SVM Iscsi Service Rediscovery SVM_";
    /**
     * Cluster-scoped, unlike the SVM service messages around it.
     */
    public static final String SB_STORAGE_AVAILABILITY_ZONE_DISCOVERY_PERFORM="Performing Storage Availability Zone Rediscovery Cluster_";
    public static final String SB_SVM_NFS_SERVICE_DISCOVERY_PERFORM = "Performing SVM Nfs Service Rediscovery SVM_";
    /**
     * These three end with no underscore or separator and so are complete messages.
     */
    public static final String STORAGE_UPDATE_EVENT = "Storage Update Event";
    public static final String SB_POST_DISCOVERY_SAZ_UPDATE_FOR_PE ="Update StorageAvailabilityZone for PELuns";
    public static final String SB_POST_DISCOVERY_SAZ_UPDATE_FOR_VVOL ="Update StorageAvailabilityZone for VvolLuns";

    /**
     * Field-name arrays begin here; nested fields are written as dotted paths such as luns.uuid or
     * space.size.
     */
    public static final String[] strAggregate = {"uuid","node","home_node","space","block_storage","dr_home_node","data_encryption","state"};
    /**
     * The two consistency group lists differ only in replication fields: this one has
     * replication_relationships (12 entries) and the next has replication_source and replicated
     * (13 entries).
     */
    public static final String[] strConsistencyGroupGreaterThanYellowDog={"uuid","name","svm","parent_consistency_group","qos","replication_relationships","snapshot_policy","space","luns.uuid","luns.name","luns.serial_number","volumes"};
    public static final String[] strConsistencyGroupLessOrEqualsYellowDog={"uuid","name","svm","parent_consistency_group","qos","replication_source","replicated","snapshot_policy","space","luns.uuid","luns.name","luns.serial_number","volumes"};
    public static final String[] strStorageAvailabilityZoneParams={"uuid","name","space.size","space.available","space.physical_used","space.physical_used_percent","space.efficiency_without_snapshots","nodes"};
    /**
     * Identical to the next array except for the final "_tags" entry.
     */
    public static final String[] strConsistencyGroup_LunAndParentCGFields={"uuid","name","parent_consistency_group","consistency_groups.uuid","luns.uuid","_tags"};
    public static final String[] strConsistencyGroup_LunAndParentCGFieldsWithoutTags={"uuid","name","parent_consistency_group","consistency_groups.uuid","luns.uuid"};
    /**
     * Written as literal strings, including entries that start with "!" and entries with a braced
     * subfield group such as consistency_groups.luns.{uuid,name,serial_number}; nothing in this
     * class parses them.
     */
    public static final String[] strConsistencyGroupFieldsWithTags={"uuid","name","svm","consistency_groups","!consistency_groups.luns","consistency_groups.luns.{uuid,name,serial_number}","!consistency_groups.volumes","consistency_groups.volumes.{uuid,name}","parent_consistency_group","qos","replication_relationships","snapshot_policy","space","luns.uuid","luns.name","luns.serial_number","volumes.uuid","volumes.name","_tags"};

    public static final String[] strSnapmirrorRelationship = {"uuid","destination","exported_snapshot","group_type","healthy","policy.name","policy.type","policy.uuid","source","state","transfer","transfer_schedule","unhealthy_reason"};

    /**
     * A single "*" entry in place of named fields.
     */
    public static final String[] strLif = {"*"};
    /**
     * Matches IGROUP_FIELDS_WITH_REPLICATION in order except the last entry, "portset" here and
     * "replication" there.
     */
    public static final String[] strIgroup = {"svm", "uuid", "name", "protocol", "os_type", "initiators", "igroups", "parent_igroups", "portset"};
    public static final String[] IGROUP_FIELDS_WITH_REPLICATION = {"svm","uuid","name","protocol","os_type","initiators","igroups","parent_igroups","replication"};
    public static final String[] ONTAP_VSERVER_QUERY_PARAMETERS = {"uuid","name","qos_policy","snapshot_policy","nfs","iscsi","fcp","nvme","subtype","state","aggregates"};
    public static final String[] strLun = {"uuid","qos_policy","name","location","serial_number","os_type","space","svm","class","status","consistency_group"};
    public static final String[] strStorageUnit = {"uuid","clone"};
    /**
     * Uuid and name pairs for svm, lun and igroup, each as a dotted path.
     */
    public static final String[] strLunMap = {"svm.uuid","svm.name","lun.uuid","lun.name","igroup.uuid","igroup.name"};
    public static final String[] NVME_SUBSYSTEMS_FILTER_PARAMETERS={"uuid","name","svm","os_type","serial_number","delete_on_unmap","hosts","target_nqn","vendor_uuids","io_queue"};


    /**
     * Several Svm keys also appear in DiscoveryStorageCompareString.svmChanges (name, state, and
     * the nfs, iscsi, fcp, nvme, nvmeTcp and nvmeFc protocols), but the nfs3 and nfs41 keys do
     * not.
     */
    public static final String SVM_NAME = "Svm.name";
    public static final String SVM_STATE = "Svm.state";
    public static final String SVM_PROTOCOL_NFS = "Svm.protocol.nfs";
    public static final String SVM_PROTOCOL_NFS3 = "Svm.protocol.nfs3";
    public static final String SVM_PROTOCOL_NFS41 = "Svm.protocol.nfs41";
    public static final String SVM_PROTOCOL_ISCSCI = "Svm.protocol.iscsi";
    public static final String SVM_PROTOCOL_FCP = "Svm.protocol.fcp";
    public static final String SVM_PROTOCOL_NVME = "Svm.protocol.nvme";
    public static final String SVM_PROTOCOL_NVME_TCP = "Svm.protocol.nvmeTcp";
    public static final String SVM_PROTOCOL_NVME_FC = "Svm.protocol.nvmeFc";

    /**
     * NAME, STATE, DRIVE_PROTECTION_ENABLED and SOFTWARE_ENCRYPTION_ENABLED match entries in
     * aggregateCompares; AGGREGATE_CLUSTER_UUID does not.
     */
    public static final String AGGREGATE_NAME = "Aggregate.name";
    public static final String AGGREGATE_CLUSTER_UUID = "Aggregate.clusterUuid";
    public static final String AGGREGATE_STATE = "Aggregate.state";

    public static final String AGGREGATE_DRIVE_PROTECTION_ENABLED = "Aggregate.drive_protection_enabled";
    public static final String AGGREGATE_SOFTWARE_ENCRYPTION_ENABLED = "Aggregate.software_encryption_enabled";

    /**
     * Of these, clusterUuid, svm.name, svm.uuid, capacity.percentage and qos.policyUuid have no
     * match in flexVolCompares; the rest do.
     */
    public static final String FLEXVOLUME_NAME = "FlexVolume.name";
    public static final String FLEXVOLUME_CLUSTERUUID = "FlexVolume.clusterUuid";
    public static final String FLEXVOLUME_SVM_NAME = "FlexVolume.svm.name";
    public static final String FLEXVOLUME_SVM_UUID = "FlexVolume.svm.uuid";
    public static final String FLEXVOLUME_STATE = "FlexVolume.state";
    public static final String FLEXVOLUME_COMPRESSION = "FlexVolume.compression";
    public static final String FLEXVOLUME_DEDUPE = "FlexVolume.dedupe";
    public static final String FLEXVOLUME_ENCRYPTION = "FlexVolume.encryption";
    public static final String FLEXVOLUME_CAPACITY_SIZE = "FlexVolume.capacity.size";
    public static final String FLEXVOLUME_CAPACITY_PERCENTAGE = "FlexVolume.capacity.percentage";
    public static final String FLEXVOLUME_CAPACITY_THINPROVISIONED = "FlexVolume.capacity.thinProvisioned";
    public static final String FLEXVOLUME_QOS = "FlexVolume.qos";
    public static final String FLEXVOLUME_QOS_POLICYUUID = "FlexVolume.qos.policyUuid";
    public static final String FLEXVOLUME_QOS_POLICYNAME = "FlexVolume.qos.policyName";

    /**
     * STATE, CAPACITY_SIZE, CAPACITY_THINPROVISIONED and VOLUME_NAME match lunCompares entries;
     * name, clusterUuid, svm and volume.uuid keys do not.
     */
    public static final String LUN_NAME = "Lun.name";
    public static final String LUN_STATE = "Lun.state";
    public static final String LUN_CLUSTER_UUID = "Lun.clusterUuid";
    public static final String LUN_SVM_UUID = "Lun.svm.uuid";
    public static final String LUN_SVM_NAME = "Lun.svm.name";
    public static final String LUN_CAPACITY_SIZE = "Lun.capacity.size";
    public static final String LUN_CAPACITY_THINPROVISIONED = "Lun.capacity.thinProvisioned";
    public static final String LUN_VOLUME_NAME = "Lun.volume.name";
    public static final String LUN_VOLUME_UUID = "Lun.volume.uuid";

    /**
     * HOME and UP match interfaceChanges entries; the clusterUuid and svm keys do not.
     */
    public static final String LOGICALINTERFACE_HOME = "LogicalInterface.home";
    public static final String LOGICALINTERFACE_UP = "LogicalInterface.up";
    public static final String LOGICALINTERFACE_CLUSTER_UUID = "LogicalInterface.clusterUuid";
    public static final String LOGICALINTERFACE_SVM_NAME = "LogicalInterface.svm.name";
    public static final String LOGICALINTERFACE_SVM_UUID = "LogicalInterface.svm.uuid";

    /**
     * STATE and NODE_NODENAME match portChanges entries; CLUSTER_UUID and NODE_NODEUUID do not.
     */
    public static final String STORAGEPORT_CLUSTER_UUID = "StoragePort.clusterUuid";
    public static final String STORAGEPORT_STATE = "StoragePort.state";
    public static final String STORAGEPORT_NODE_NODENAME = "StoragePort.node.nodeName";
    public static final String STORAGEPORT_NODE_NODEUUID = "StoragePort.node.nodeUuid";

    /**
     * Both values also appear in lunCompares.
     */
    public static final String Lun_QOS_MINTHROUGHPUT ="Lun.qos.minThroughput";
    public static final String Lun_QOS_MAXTHROUGHPUT ="Lun.qos.maxThroughput";

    /**
     * A complete token with no trailing underscore, like VOLUME_PE.
     */
    public static final String VOLUME_NFS = "VOLUME_NFS";


    public static final String STORAGE_BACKEND_DISCOVERY_UBERJOB_MESSAGE = "Performing Storage Backend Discovery for all Storage Backends";
    public static final String STORAGE_BACKEND_DISCOVERY = "Performing Storage Backend Discovery for the given Storage Backends";
    /**
     * Ends in "- " so that an appended UUID is set off, like CLUSTER_DISCOVERY_UUID_MESSAGE.
     */
    public static final String STORAGE_BACKEND_DISCOVERY_UUID_MESSAGE = "Performing Storage Backend Discovery with UUID - ";
    public static final String STORAGE_BACKEND_STATUS_DISCOVERY = "Performing Storage Backend Status Discovery";
    public static final String STORAGE_BACKEND_PRIVILEGE_DISCOVERY = "Performing Storage Backend Privilege Discovery";
    public static final String[] NVME_NAMESPACE_QUERY_PARAMETERS = {"uuid", "svm", "name", "os_type", "space", "status", "subsystem_map", "location"};

    /**
     * The same entries in the same order as NVME_NAMESPACE_QUERY_PARAMETERS, plus a final
     * "qos_policy".
     */
    public static final String[] NVME_NAMESPACE_QUERY_PARAMETERS_ASA = {"uuid", "svm", "name", "os_type", "space", "status", "subsystem_map", "location","qos_policy"};
}
