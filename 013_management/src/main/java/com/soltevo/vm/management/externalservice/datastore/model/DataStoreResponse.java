/*
 * DataStore records, with a numRecords count stored separately from the list.
 */
package com.soltevo.vm.management.externalservice.datastore.model;

import java.util.List;

import lombok.Data;

@Data
public class DataStoreResponse {
    private List<DataStore> records;
    private Integer numRecords;
}
