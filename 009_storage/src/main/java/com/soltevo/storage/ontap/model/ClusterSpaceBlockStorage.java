/*
 * Block storage totals as nullable Longs; physical_used maps to physicalUsed, other keys match
 * field names.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ClusterSpaceBlockStorage {

    private Long available;

    @JsonProperty("physical_used")
    private Long physicalUsed;

    private Long size;

    private Long used;
}
