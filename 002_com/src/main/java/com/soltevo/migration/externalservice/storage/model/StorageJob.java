/*
 * Lombok @Data holder of a single Long id, which is null until set.
 */
package com.soltevo.migration.externalservice.storage.model;

import lombok.Data;

@Data
public class StorageJob {

  private Long id;
}
