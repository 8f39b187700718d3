/*
 * A schedule reduced to its uuid and name, with Lombok accessors.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class ScheduleConcise {

  private String uuid;

  private String name;
}
