/*
 * Lombok @Data page of Volume records, with their count in numRecords.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class VolumeResponse {

  private Integer numRecords;

  private List<Volume> records;
}
