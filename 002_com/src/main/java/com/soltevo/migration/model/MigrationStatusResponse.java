/*
 * Lombok @Data status with a Long id, a status text and a UUID.
 */
package com.soltevo.migration.model;

import java.util.UUID;

import lombok.Data;

@Data
public class MigrationStatusResponse {

  private Long id;

  private String status;

  private UUID uuid;
}
