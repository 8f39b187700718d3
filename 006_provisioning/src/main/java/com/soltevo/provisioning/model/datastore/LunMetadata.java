/*
 * Jackson-mapped LUN settings: size in bytes, IOPS bounds and thin provisioning.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class LunMetadata {
  @JsonProperty("size_in_bytes")
  private Long sizeInBytes;

  /**
   * Primitive double, so when the key is absent it stays 0.0 rather than null.
   */
  @JsonProperty("min_iops")
  private double minIOPs;

  @JsonProperty("max_iops")
  private double maxIOPs;

  @JsonProperty("thin_provisioned")
  private Boolean ThinProvisioned;

}
