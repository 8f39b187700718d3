/*
 * Volume of a consistency group, identified by uuid and name.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class ConsistencyGroupVolume {

  private String uuid;

  private String name;
}
