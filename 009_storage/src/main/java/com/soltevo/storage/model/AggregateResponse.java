package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class AggregateResponse {

    private Integer numRecords;

    private List<Aggregate> records;
}
