/*
 * Lists virtual machine records with a count read from num_records, which stays 0 when the key is
 * absent.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class VirtualMachinesResponse {
    private List<VirtualMachineInfo> records;
    @JsonProperty("num_records")
    private int numRecords;

    /**
     * Creates the list on first use and returns this; it leaves numRecords unchanged, so callers
     * set the count themselves.
     */
    public VirtualMachinesResponse addRecordsItem(VirtualMachineInfo recordsItem) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(recordsItem);
        return this;
    }
}
