/*
 * Carries two optional UUIDs that Jackson writes and reads under the keys replication_group_id and
 * fault_domain_id, in that order. Each field can be set through a chaining method or a plain
 * setter and is read through an annotated getter; nothing checks the values, so either may stay
 * null. equals, hashCode and toString all work from both fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * Replication group information
 **/

@JsonPropertyOrder({ "replication_group_id", "fault_domain_id" })

public class ReplicationGroup {
    public static final String JSON_PROPERTY_REPLICATION_GROUP_ID = "replication_group_id";
    // Typed as UUID, so when Jackson reads JSON, a value that is not valid UUID text fails to bind
    // instead of being stored.
    private UUID replicationGroupId;

    public static final String JSON_PROPERTY_FAULT_DOMAIN_ID = "fault_domain_id";
    private UUID faultDomainId;

    // Returns this for chaining, e.g. new
    // ReplicationGroup().replicationGroupId(a).faultDomainId(b).
    public ReplicationGroup replicationGroupId(UUID replicationGroupId) {
        this.replicationGroupId = replicationGroupId;
        return this;
    }

    /**
     * Replication group unique identifier
     * 
     * @return replicationGroupId
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "Replication group unique identifier")

    @JsonProperty(JSON_PROPERTY_REPLICATION_GROUP_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getReplicationGroupId() {
        return replicationGroupId;
    }

    public void setReplicationGroupId(UUID replicationGroupId) {
        this.replicationGroupId = replicationGroupId;
    }

    public ReplicationGroup faultDomainId(UUID faultDomainId) {
        this.faultDomainId = faultDomainId;
        return this;
    }

    /**
     * Fault domain unique identifier
     * 
     * @return faultDomainId
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "Fault domain unique identifier")

    @JsonProperty(JSON_PROPERTY_FAULT_DOMAIN_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getFaultDomainId() {
        return faultDomainId;
    }

    public void setFaultDomainId(UUID faultDomainId) {
        this.faultDomainId = faultDomainId;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance is never equal; after this check both UUIDs must match, with null
        // equal only to null.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReplicationGroup replicationGroup = (ReplicationGroup) o;
        return Objects.equals(this.replicationGroupId, replicationGroup.replicationGroupId)
                && Objects.equals(this.faultDomainId, replicationGroup.faultDomainId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal groups always share a hash code.
        return Objects.hash(replicationGroupId, faultDomainId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReplicationGroup {\n");

        // UUID.toString gives the standard hyphenated form here, and an unset ID prints as null.
        sb.append("    replicationGroupId: ").append(toIndentedString(replicationGroupId)).append("\n");
        sb.append("    faultDomainId: ").append(toIndentedString(faultDomainId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
