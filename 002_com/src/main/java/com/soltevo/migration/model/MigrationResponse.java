/*
 * Lombok @Data page of MigrationRecord entries, whose count is written to JSON as num_records.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class MigrationResponse {

  @JsonProperty("num_records")
  private Integer numRecords;

  private List<MigrationRecord> records;
}
