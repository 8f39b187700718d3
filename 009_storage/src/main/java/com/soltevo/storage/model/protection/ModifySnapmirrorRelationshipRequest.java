/*
 * Jackson-mapped request body for modifying a SnapMirror relationship, with accessors, equals and
 * toString generated by Lombok.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.vasa.commons.storage.model.SnapshotConcise;
import lombok.Data;

@Data
public class ModifySnapmirrorRelationshipRequest {
    @JsonProperty("svm_uuid")
    private String svmUUID;
    @JsonProperty("relationship_uuid")
    private String relationshipUUID;
    /**
     * When null, state and policy are left out of the JSON. The two UUIDs above have no such rule
     * and follow the mapper's default inclusion.
     */
    @JsonProperty("state")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String state;
    @JsonProperty("policy")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapshotConcise policy;
}
