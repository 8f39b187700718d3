/*
 * Carries the JSON body of a replication between consistency groups: source and target SVM, target
 * cluster, source and target group, the relationship UUID, policy and state, initiator groups,
 * volumes, an error and a routing key. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString, and Jackson maps each field by its @JsonProperty name. Unknown keys are ignored on
 * read.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.Error;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.service.model.SvmConcise;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@ToString
public class CreateReplication {

    @JsonProperty("id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String id;

    @JsonProperty("source_svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SvmConcise sourceSvm;

    @JsonProperty("relationship_uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String relationshipUUID;

    @JsonProperty("policy")
    @JsonInclude
    private SnapMirrorPolicyConcise Policy;

    @JsonProperty("state")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapMirrorStateEnum state;

    @JsonProperty("igroups")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<IgroupWithErrorConcise> iGroups;

    /**
     * Being a Boolean rather than a boolean, this field keeps three states: a missing key stays
     * null and is left out on write.
     */
    @JsonProperty("is_uniform_host_access")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean isUniformHostAccess;

    @JsonProperty("volumes")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<ConsistencyGroupVolume> volumes;

    @JsonProperty("target_cluster")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ClusterConcise targetCluster;

    @JsonProperty("target_svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SvmConcise targetSVM;

    @JsonProperty("source_consistency_group")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ConsistencyGroupConcise sourceConsistencyGroup;

    @JsonProperty("target_consistency_group")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ConsistencyGroupConcise targetConsistencyGroup;

    @JsonProperty("error")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Error error;

    @JsonProperty("disaggregated")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean disaggreated;

    @JsonProperty("routing_key")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String routingKey;

}
