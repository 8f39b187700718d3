/*
 * Lombok @Data holder of a uuid, a name and a list of LunMap entries.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class Lun {

  private String uuid;

  private String name;

  private List<LunMap> lunMap;
}
