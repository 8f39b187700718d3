/*
 * Location of a LUN, given as logical unit and qtree strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class LunLocation {

  private String logicalUnit;

  private String qtree;
}
