/*
 * Pairs a snapshot policy with a protection status under the JSON keys snapshot_policy and status,
 * omitting either one when null and ignoring unknown keys on read.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalProtection {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("snapshot_policy")
    private SnapshotPolicy snapshotPolicy;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    private ProtectionStatus protectionStatus;

    public SnapshotPolicy getSnapshotPolicy() {
        return snapshotPolicy;
    }

    public ProtectionStatus getProtectionStatus() {
        return protectionStatus;
    }

    @JsonProperty("snapshot_policy")
    public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
    }

    @JsonProperty("status")
    public void setProtectionStatus(ProtectionStatus protectionStatus) {
        this.protectionStatus = protectionStatus;
    }

}
