package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class LunCliResponse {

    private Integer numRecords;

    private List<LunCli> records;
}
