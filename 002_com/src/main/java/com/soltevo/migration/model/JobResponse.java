/*
 * Lombok @Data holder of a single String id, null until set.
 */
package com.soltevo.migration.model;

import lombok.Data;

@Data
public class JobResponse {

  private String id;
}
