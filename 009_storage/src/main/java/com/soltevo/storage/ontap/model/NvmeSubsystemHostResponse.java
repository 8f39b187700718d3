package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemHostResponse {

    private Integer numRecords;

    private List<NvmeSubsystemHost> records;
}
