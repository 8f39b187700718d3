/*
 * Lombok @Data holder of a uuid, a name and a nested Export.
 */
package com.soltevo.migration.externalservice.storage.model;

import lombok.Data;

@Data
public class Volume {

  private String uuid;

  private String name;

  private Export export;
}
