/*
 * A single space-efficiency ratio; as a boxed Double it stays null until set.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SpaceEfficiency {

  private Double ratio;
}
