/*
 * Deserializes a volume list reply, keeping num_records as sent without checking it against the
 * list size.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VolumeResponse {

    private List<Volume> records;

    @JsonProperty("num_records")
    private Integer numRecords;
}
