/*
 * Node name, uuid and system model, all kept as strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class AggrNode {

  private String name;

  private String uuid;

  private String systemModel;
}
