/*
 * Lists access protocols, each tied to a lower-case token used both for JSON output and for
 * toString.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SupportedProtocols {

  FCP("fcp"),

  ISCSI("iscsi"),

  NFS3("nfs3"),

  NFS41("nfs41"),

  NVME_FC("nvme_fc"),

  NVME_TCP("nvme_tcp");

  private final String value;

  SupportedProtocols(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }

  /** Unknown values read as null. */
  @JsonCreator
  public static SupportedProtocols fromValue(String value) {
    for (SupportedProtocols b : SupportedProtocols.values()) {
      // A linear scan over the six constants; "NFS41" matches NFS41 because case is ignored, while
      // "nfs4" matches none and yields null.
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
