/*
 * Lists vCenter records with their count; numRecords is read from num_records and stays 0 when the
 * key is absent.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VCenterDetails {
    private List<VCenterInfo> records;
    @JsonProperty("num_records")
    private int numRecords;
}
