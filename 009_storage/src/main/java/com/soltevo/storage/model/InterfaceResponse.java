/*
 * List envelope of LogicalInterface records, with the count bound from num_records.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class InterfaceResponse {

    @JsonProperty("num_records")
    private Integer numRecords;

    private List<LogicalInterface> records;
}
