package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeNamespacesResponse {

    private Integer numRecords;

    private List<NvmeNamespace> records;
}
