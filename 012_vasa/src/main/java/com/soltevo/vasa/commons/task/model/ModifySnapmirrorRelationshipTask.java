/*
 * Describes a change to a SnapMirror relationship, addressed by SVM UUID and relationship UUID,
 * with an optional new state and policy. Lombok's @EqualsAndHashCode compares all four fields.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.vasa.commons.storage.model.SnapshotConcise;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class ModifySnapmirrorRelationshipTask {

    /**
     * The two identifiers have no NON_NULL rule, so under default inclusion they are written even
     * when null.
     */
    @JsonProperty("svm_uuid")
    private String svmUUID;

    @JsonProperty("relationship_uuid")
    private String relationshipUUID;

    /**
     * State and policy are left out when null, so a task that sets only state sends no policy key,
     * and the other way round.
     */
    @JsonProperty("state")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String state;

    @JsonProperty("policy")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapshotConcise policy;

    public String getSvmUUID() {
        return svmUUID;
    }

    public String getRelationshipUUID() {
        return relationshipUUID;
    }

    public String getState() {
        return state;
    }

    public SnapshotConcise getPolicy() {
        return policy;
    }

    @JsonProperty("svm_uuid")
    public void setSvmUUID(final String svmUUID){
        this.svmUUID = svmUUID;
    }

    @JsonProperty("relationship_uuid")
    public void setRelationshipUUID(final String relationshipUUID){
        this.relationshipUUID = relationshipUUID;
    }

    @JsonProperty("state")
    public void setState(final String state){
        this.state = state;
    }

    @JsonProperty("policy")
    public void setPolicy(final SnapshotConcise policy){
        this.policy = policy;
    }

    @Override
    public String toString() {
        return "ModifySnapmirrorRelationshipTask(svmUUID=" + this.getSvmUUID() + ", relationshipUUID=" + this.getRelationshipUUID() + ", state=" + this.getState() + ", policy=" + this.getPolicy() + ")";
    }

}
