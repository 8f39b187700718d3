package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapMirrorPoliciesResponse {

    private List<SnapMirrorPolicy> records;

    private Integer numRecords;
}
