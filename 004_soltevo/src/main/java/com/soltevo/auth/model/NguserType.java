/*
 * User roles paired with their wire strings; Jackson writes each role through getValue and reads
 * it through fromValue, so JSON carries vcenter-admin rather than VCENTER_ADMIN.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NguserType {

  APPLICATION("application"),

  ADMIN("admin"),

  VCENTER_ADMIN("vcenter-admin"),

  CONSOLE_ADMIN("console-admin");

  private final String value;

  NguserType(String value) {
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

  /**
   * The match is exact and case-sensitive: "Admin" or null throws IllegalArgumentException rather
   * than returning null.
   */
  @JsonCreator
  public static NguserType fromValue(String value) {
    for (NguserType b : NguserType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
