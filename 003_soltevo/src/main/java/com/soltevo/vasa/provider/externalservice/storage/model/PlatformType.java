/*
 * Storage platform kinds with wire strings; Jackson writes through getValue and reads through
 * fromValue, and toString returns the same string.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PlatformType {

  ASA("asa"),

  AFF("aff"),

  FAS("fas"),

  ASA_R2("asa_r2"),

  UNKNOWN("unknown");

  private final String value;

  PlatformType(String value) {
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
  public static PlatformType fromValue(String value) {
    // Compares each stored string ignoring case, so "ASA_R2" gives ASA_R2, while "asa-r2" matches
    // nothing.
    for (PlatformType b : PlatformType.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
