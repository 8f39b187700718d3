/*
 * Lombok @Data pair that names one igroup by both uuid and name.
 */
package com.soltevo.migration.externalservice.storage.model;

import lombok.Data;

@Data
public class LunMap {

  private String igroupUuid;

  private String igroupName;
}
