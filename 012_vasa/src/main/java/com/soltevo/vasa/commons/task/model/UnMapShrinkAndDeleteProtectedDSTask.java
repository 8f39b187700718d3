/*
 * Holds the parameters of a task as a JSON bean with snake_case keys, built empty and then filled
 * through Lombok setters or by Jackson. Unknown keys in incoming JSON are ignored. Every field
 * except svm_uuid is left out of the written JSON when it is null. Lombok @Data also generates
 * equals, hashCode and toString over all nine fields.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.SnapMirrorPolicySyncTypeEnum;
import com.soltevo.vasa.commons.storage.model.SnapMirrorPolicyTypeEnum;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
public class UnMapShrinkAndDeleteProtectedDSTask {

    /**
     * Unlike the other fields, this one has no NON_NULL rule, so a null value is written as
     * "svm_uuid": null.
     */
    @Getter
    @JsonProperty("svm_uuid")
    private String svmUuid;

    @Getter
    @JsonProperty("lun")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private LunConcise lunConcise;

    @Getter
    @JsonProperty("igroup")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private InitiatorGroup initiatorGroup;

    /**
     * Defaults to false rather than null, so the key is written unless a caller or the input JSON
     * sets it to null explicitly.
     */
    @Getter
    @JsonProperty("cleanup_peer_artifacts")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean cleanupPeerArtifacts = false;

    @Getter
    @JsonProperty("consistency_group")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ConsistencyGroupConcise consistencyGroup;

    @Getter
    @JsonProperty("type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapMirrorPolicyTypeEnum PolicyType;

    @Getter
    @JsonProperty("sync_type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapMirrorPolicySyncTypeEnum PolicySyncType;


    @Getter
    @JsonProperty("target_svm_uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String targetSvmUuid;

    @Getter
    @JsonProperty("relationship_uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String relationshipUuid;
}
