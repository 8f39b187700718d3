/*
 * Network port with uuid, name, state and type as strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class NetworkPort {

  private String uuid;

  private String name;

  private String state;

  private String type;
}
