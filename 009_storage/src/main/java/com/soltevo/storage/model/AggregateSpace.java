/*
 * Byte counts for an aggregate's space, bound from snake_case keys, plus a nested SpaceEfficiency;
 * each Long stays null when absent.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AggregateSpace {

    private SpaceEfficiency efficiency;

    @JsonProperty("available_in_bytes")
    private Long availableInBytes;

    @JsonProperty("used_in_bytes")
    private Long usedInBytes;

    @JsonProperty("total_in_bytes")
    private Long totalInBytes;
}
