/*
 * Space figures held as Long, so missing values stay null rather than zero; snake_case keys map
 * through @JsonProperty.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class LunSpace {

    private Long size;

    private LunSpaceGuarantee guarantee;

    private Long used;

    @JsonProperty("physical_used")
    private Long physicalUsed;

    @JsonProperty("physical_used_by_snapshots")
    private Long physicalUsedBySnapshots;

    @JsonProperty("scsi_thin_provisioning_support_enabled")
    private Boolean scsiThinProvisioningSupportEnabled;

    /**
     * Adds an is-style accessor next to Lombok's getScsiThinProvisioningSupportEnabled; both
     * return the same nullable value.
     */
    public Boolean isScsiThinProvisioningSupportEnabled() {
        return scsiThinProvisioningSupportEnabled;
    }
}
