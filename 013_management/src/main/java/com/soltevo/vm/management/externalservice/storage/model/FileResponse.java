/*
 * DataFile records, with numRecords held apart from the list.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class FileResponse {
    private List<DataFile> records;
    private Integer numRecords;
}
