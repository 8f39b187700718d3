package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageBackends {

    private Integer numRecords;

    private List<StorageBackend> records;
}
