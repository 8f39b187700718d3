package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ExportPolicyResponse {

    private Integer numRecords;

    private List<ExportPolicy> records;
}
