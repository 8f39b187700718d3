/*
 * List envelope pairing consistency group records with the count bound from num_records.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupsResponse {

    @JsonProperty("num_records")
    private Integer numRecords;

    private List<ConsistencyGroup> records;
}
