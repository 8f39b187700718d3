/*
 * Lombok @Data holder of an export path with its policy uuid and name.
 */
package com.soltevo.migration.externalservice.storage.model;

import lombok.Data;

@Data
public class Export {

  private String path;

  private String policyUuid;

  private String policyName;
}
