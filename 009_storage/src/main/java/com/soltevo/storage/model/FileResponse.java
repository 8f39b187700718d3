/*
 * List envelope of DataFile records, with the count bound from num_records.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class FileResponse {

    private List<DataFile> records;

    @JsonProperty("num_records")
    private Integer numRecords;
}
