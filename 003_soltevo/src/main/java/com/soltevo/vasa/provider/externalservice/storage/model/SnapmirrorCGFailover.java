/*
 * Failover state and type, both kept as free strings rather than enums.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SnapmirrorCGFailover {

  private String state;

  private String type;
}
