/*
 * Reference to an aggregate by uuid and name only.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class AggregateReference {

  private String uuid;

  private String name;
}
