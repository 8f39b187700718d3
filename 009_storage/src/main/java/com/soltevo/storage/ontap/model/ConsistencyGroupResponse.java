/*
 * Collection response for consistency groups: records, navigation links read from _links and a
 * record count read from num_records.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupResponse {

    private List<ConsistencyGroupResponseRecords> records;

    @JsonProperty("_links")
    private AccountResponseLinks links;

    @JsonProperty("num_records")
    private Integer numRecords;
}
