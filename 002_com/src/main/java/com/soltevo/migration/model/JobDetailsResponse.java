/*
 * Lombok @Data holder of a single String id.
 */
package com.soltevo.migration.model;

import lombok.Data;

@Data
public class JobDetailsResponse {

  private String id;
}
