package com.soltevo.storage.ontap.model;

import java.util.ArrayList;
import lombok.Data;

@Data
public class StorageUnitResponse {

    private Integer numRecords;

    private ArrayList<StorageUnit> records;

    private AccountResponseLinks links;
}
