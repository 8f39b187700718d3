/*
 * Jackson-mapped list of NVMe subsystems plus the num_records count, with fluent setters for
 * building one in code.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemResponse {

    private List<NvmeSubsystem> records;

    @JsonProperty("num_records")
    private Integer numRecords;

    /**
     * Stores the list reference and returns this, so calls chain, as in new
     * NvmeSubsystemResponse().records(list).numRecords(list.size()).
     */
    public NvmeSubsystemResponse records(List<NvmeSubsystem> records) {
        this.records = records;
        return this;
    }

    public NvmeSubsystemResponse numRecords(Integer numRecords) {
        this.numRecords = numRecords;
        return this;
    }
}
