/*
 * Jackson model of a protection configuration that ties volumes, datastores, cluster and group
 * references to local and remote protection settings. Unknown JSON keys are skipped on read, and
 * every field here is omitted on write when null.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtectionSettings {
    @JsonProperty("host_cluster")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private HostCluster hostCluster;
    @JsonProperty("consistency_group")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ConsistencyGroupConcise consistencyGroup;
    @JsonProperty("replication_group")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ReplicationGroupConcise replicationGroup;
    @JsonProperty("svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SvmConcise svm;
    @JsonProperty("cluster")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ClusterConcise cluster;
    /**
     * Read and written under the key device_ids, not a key derived from volumeUUIDs. Only this
     * annotation links the two, so the key must be kept if the field is renamed.
     */
    @JsonProperty("device_ids")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> volumeUUIDs;
    @JsonProperty("protection_datastore_ids")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> protectionDatastoreIDs;
    @JsonProperty("local_protection")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private LocalProtection localProtection;
    @JsonProperty("remote_protections")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private RemoteProtections remoteProtections;
    @JsonProperty("datastore_type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private DatastoreTypeEnum datastoreType;
    /**
     * The JSON key is the bare word type, bound to protectionType and limited to the constants of
     * ProtectionTypeEnum.
     */
    @JsonProperty("type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ProtectionTypeEnum protectionType;
}
