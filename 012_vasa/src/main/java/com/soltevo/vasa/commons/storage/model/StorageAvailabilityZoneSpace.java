/*
 * Jackson-bound capacity figures for an availability zone, in bytes plus a used percentage.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString()
@EqualsAndHashCode()
public class StorageAvailabilityZoneSpace {

    /**
     * Boxed types leave a key missing from the JSON as null, not zero, so callers must check
     * before unboxing.
     */
    @Getter
    @Setter
    @JsonProperty("size_in_bytes")
    private Long sizeInBytes;

    @Getter
    @Setter
    @JsonProperty("available_in_bytes")
    private Long availableInBytes;

    @Getter
    @Setter
    @JsonProperty("physical_used_in_bytes")
    private Long physicalUsedInBytes;

    @Getter
    @Setter
    @JsonProperty("physical_used_percent")
    private Integer physicalUsedPercent;

}
