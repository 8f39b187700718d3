package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class StoragePolicies {

    private List<Object> storagePolicies;

    private Integer numRecords;
}
