package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupsResponse {

    private Integer numRecords;

    private List<ConsistencyGroup> records;
}
