/*
 * Holds the primary disk count, bound from the JSON key disk_count.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AggregateBlockStoragePrimary {

    @JsonProperty("disk_count")
    private Integer diskCount;
}
