/*
 * Collection result: records lists Igroup entries, and num_records maps to numRecords, which stays
 * null when absent.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class IgroupResponse {

    @JsonProperty("num_records")
    private Integer numRecords;

    private List<Igroup> records;
}
