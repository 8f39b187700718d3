/*
 * Wraps a records list of replication policies together with the reported num_records count, which
 * nothing here reconciles with the list.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorPolicyResponse {

    private List<SnapmirrorPolicy> records;

    @JsonProperty("num_records")
    private Integer numRecords;
}
