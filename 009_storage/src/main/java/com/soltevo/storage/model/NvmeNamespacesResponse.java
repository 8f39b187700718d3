/*
 * Jackson-mapped list of NVMe namespaces, with the record count taken from num_records.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class NvmeNamespacesResponse {

    @JsonProperty("num_records")
    private Integer numRecords;

    private List<NvmeNamespace> records;
}
