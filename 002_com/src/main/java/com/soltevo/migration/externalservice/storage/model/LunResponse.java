/*
 * Lombok @Data page of Lun records, with their count in numRecords.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class LunResponse {

  private Integer numRecords;

  private List<Lun> records;
}
