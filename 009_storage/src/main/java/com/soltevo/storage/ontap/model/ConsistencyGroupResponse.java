package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupResponse {

    private List<ConsistencyGroupResponseRecords> records;

    private AccountResponseLinks links;

    private Integer numRecords;
}
