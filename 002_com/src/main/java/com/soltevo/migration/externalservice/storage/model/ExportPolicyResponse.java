/*
 * Lombok @Data page of ExportPolicy records, with their count in numRecords.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class ExportPolicyResponse {

  private Integer numRecords;

  private List<ExportPolicy> records;
}
