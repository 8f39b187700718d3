/*
 * Holds a datastore's space figures exactly as the raw strings read from JSON, with Lombok getters
 * and toString. No parsing or arithmetic happens here, so callers convert the byte counts and
 * percentage themselves.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.ToString;

/**
 * No constructor is declared, so Jackson uses the implicit no-argument one and fills each field
 * through the setters below.
 */
@ToString
public class Space {
    @JsonProperty("total_in_bytes")
    @Getter
    private String TotalInBytes;

    @JsonProperty("available_in_bytes")
    @Getter
    private String AvailableInBytes;

    @JsonProperty("used_in_bytes")
    @Getter
    private String UsedInBytes;

    @JsonProperty("used_percentage")
    @Getter
    private String UsedPercentage;

    @JsonProperty("total_in_bytes")
    public void setTotalInBytes(final String TotalInBytes) {
        this.TotalInBytes = TotalInBytes;
    }

    @JsonProperty("available_in_bytes")
    public void setAvailableInBytes(final String AvailableInBytes) {
        this.AvailableInBytes = AvailableInBytes;
    }

    @JsonProperty("used_in_bytes")
    public void setUsedInBytes(final String UsedInBytes) {
        this.UsedInBytes = UsedInBytes;
    }

    @JsonProperty("used_percentage")
    public void setUsedPercentage(final String UsedPercentage) {
        this.UsedPercentage = UsedPercentage;
    }
}
