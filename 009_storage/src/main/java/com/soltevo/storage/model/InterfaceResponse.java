package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class InterfaceResponse {

    private Integer numRecords;

    private List<LogicalInterface> records;
}
