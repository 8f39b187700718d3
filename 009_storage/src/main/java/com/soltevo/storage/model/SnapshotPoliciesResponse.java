package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapshotPoliciesResponse {

    private List<SnapshotPolicy> records;

    private Integer numRecords;
}
