/*
 * Capability list plus count; the count has no @JsonProperty mapping.
 */
package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class Capabilities {

    private List<Capability> records;

    private Integer numRecords;
}
