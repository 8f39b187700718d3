/*
 * Maps the storage protocols to lower-case wire strings; Jackson writes each constant through
 * getValue and reads it back through fromValue.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Protocol {

  NFS("nfs"),

  NFS41("nfs41"),

  ISCSI("iscsi"),

  FCP("fcp");

  private final String value;

  Protocol(String value) {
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

  @JsonCreator
  public static Protocol fromValue(String value) {
    // Matching is exact and case-sensitive: "iscsi" gives ISCSI, but "ISCSI" or null finds no
    // constant and throws IllegalArgumentException.
    for (Protocol b : Protocol.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
