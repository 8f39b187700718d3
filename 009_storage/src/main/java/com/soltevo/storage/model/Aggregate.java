/*
 * Jackson-mapped aggregate record; the three flags with @JsonProperty bind snake_case keys, while
 * other fields bind under their Java names unless the mapper renames them.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Aggregate {

    private String uuid;

    private String name;

    private String clusterUuid;

    /**
     * type and state decode through the enums' case-insensitive fromValue, so unrecognised strings
     * become null.
     */
    private AggregateType type;

    private AggregateState state;

    private Integer diskCount;

    @JsonProperty("drive_protection_enabled")
    private Boolean driveProtectionEnabled;

    @JsonProperty("software_encryption_enabled")
    private Boolean softwareEncryptionEnabled;

    private AggregateSpace space;

    @JsonProperty("is_aggregate_home")
    private Boolean isAggregateHome;
}
