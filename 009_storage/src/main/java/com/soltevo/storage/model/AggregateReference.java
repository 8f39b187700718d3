package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class AggregateReference {

    private List<AggregateConcise> records;

    private Integer numRecords;
}
