package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorPolicyResponse {

    private List<SnapmirrorPolicy> records;

    private Integer numRecords;
}
