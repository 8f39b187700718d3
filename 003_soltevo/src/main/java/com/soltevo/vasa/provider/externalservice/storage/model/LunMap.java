/*
 * LUN mapping: the igroup's uuid and name plus the logical unit number.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class LunMap {

  private String igroupUuid;

  private String igroupName;

  private Integer logicalUnitNumber;
}
