/*
 * Carries the JSON body for deleting a replication relationship: the SVM and relationship UUIDs,
 * the policy type and sync type, the igroups involved, and a set of Boolean options. Jackson reads
 * it through the annotated setters and writes it through the getters, and each field maps to a
 * snake_case key. Lombok adds equals, hashCode and toString over every field, and the hand-written
 * accessors take the place of the ones Lombok would otherwise generate. Unlike the other three
 * classes here, it sets no ignoreUnknown option, so the ObjectMapper's own setting decides whether
 * unknown keys are rejected.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.IgroupWithErrorConcise;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString
@EqualsAndHashCode
public class DeleteReplication {
    @JsonProperty("svm_uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String svmUUID;  // svm uuid
    @JsonProperty("relationship_uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String relationshipUUID;  // snapmirror uuid
    @JsonProperty("type")
    @JsonInclude
    private SnapMirrorPolicyTypeEnum PolicyType;
    @JsonProperty("sync_type")
    @JsonInclude
    private SnapMirrorPolicySyncTypeEnum PolicySyncType;
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * changes on either side show through.
     */
    @JsonProperty("igroups")
    @JsonInclude
    private List<IgroupWithErrorConcise> iGroups;
    /**
     * The Boolean fields are boxed, so each option holds three states: true, false, or unset
     * (null), and an unset option is still written as null.
     */
    @JsonProperty("is_uniform_host_access")
    @JsonInclude
    private Boolean isUniformHostAccess;
    @JsonProperty("cleanup_secondary_site_resources")
    @JsonInclude
    private Boolean cleanupSecondarySiteResources;
    /**
     * Fully qualified because the simple name Error would resolve to java.lang.Error.
     */
    @JsonProperty("error")
    @JsonInclude
    private com.soltevo.storage.model.Error Error;
    @JsonProperty("destination_only")
    @JsonInclude
    private Boolean destinationOnly;
    @JsonProperty("source_only")
    @JsonInclude
    private Boolean sourceOnly;
    @JsonProperty("source_info_only")
    @JsonInclude
    private Boolean sourceInfoOnly;
    @JsonProperty("delete_lun_maps_in_destination")
    @JsonInclude
    private Boolean deleteLunMapsInDestination;

    public String getSvmUUID() {
        return svmUUID;
    }

    public String getRelationshipUUID() {
        return relationshipUUID;
    }

    public SnapMirrorPolicyTypeEnum getPolicyType() {
        return PolicyType;
    }

    public SnapMirrorPolicySyncTypeEnum getPolicySyncType() {
        return PolicySyncType;
    }

    public List<IgroupWithErrorConcise> getIGroups() {
        return iGroups;
    }

    public Boolean getIsUniformHostAccess() {
        return isUniformHostAccess;
    }

    public Boolean getCleanupSecondarySiteResources() {
        return cleanupSecondarySiteResources;
    }

    public com.soltevo.storage.model.Error getError() {
        return Error;
    }

    public Boolean getDestinationOnly() {
        return destinationOnly;
    }

    public Boolean getSourceOnly() {
        return sourceOnly;
    }

    public Boolean getSourceInfoOnly() {
        return sourceInfoOnly;
    }

    public Boolean getDeleteLunMapsInDestination() {
        return deleteLunMapsInDestination;
    }

    /**
     * Each setter repeats its field's key so that deserialization binds the same snake_case name
     * the field writes.
     */
    @JsonProperty("svm_uuid")
    public void setSvmUUID(String svmUUID) {
        this.svmUUID = svmUUID;
    }

    @JsonProperty("relationship_uuid")
    public void setRelationshipUUID(String relationshipUUID) {
        this.relationshipUUID = relationshipUUID;
    }

    @JsonProperty("type")
    public void setPolicyType(SnapMirrorPolicyTypeEnum policyType) {
        PolicyType = policyType;
    }

    @JsonProperty("sync_type")
    public void setPolicySyncType(SnapMirrorPolicySyncTypeEnum policySyncType) {
        PolicySyncType = policySyncType;
    }

    @JsonProperty("igroups")
    public void setIGroups(List<IgroupWithErrorConcise> iGroups) {
        this.iGroups = iGroups;
    }

    @JsonProperty("is_uniform_host_access")
    public void setIsUniformHostAccess(Boolean isUniformHostAccess) {
        this.isUniformHostAccess = isUniformHostAccess;
    }

    @JsonProperty("cleanup_secondary_site_resources")
    public void setCleanupSecondarySiteResources(Boolean cleanupSecondarySiteResources) {
        this.cleanupSecondarySiteResources = cleanupSecondarySiteResources;
    }

    @JsonProperty("error")
    public void setError(com.soltevo.storage.model.Error error) {
        Error = error;
    }

    @JsonProperty("destination_only")
    public void setDestinationOnly(Boolean destinationOnly) {
        this.destinationOnly = destinationOnly;
    }

    @JsonProperty("source_only")
    public void setSourceOnly(Boolean sourceOnly) {
        this.sourceOnly = sourceOnly;
    }

    @JsonProperty("source_info_only")
    public void setSourceInfoOnly(Boolean sourceInfoOnly) {
        this.sourceInfoOnly = sourceInfoOnly;
    }

    @JsonProperty("delete_lun_maps_in_destination")
    public void setDeleteLunMapsInDestination(Boolean deleteLunMapsInDestination) {
        this.deleteLunMapsInDestination = deleteLunMapsInDestination;
    }

}
