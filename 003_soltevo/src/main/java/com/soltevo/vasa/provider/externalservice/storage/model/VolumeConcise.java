/*
 * A volume reduced to its uuid and name.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class VolumeConcise {

  private String uuid;

  private String name;
}
