package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemHostResponse {

    private List<NvmeHost> records;

    private Integer numRecords;
}
