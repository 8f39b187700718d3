/*
 * Enum of three platform types, each written to JSON as its lowercase value through @JsonValue and
 * read back through fromValue.
 */
package com.soltevo.migration.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PlatformType {

  PERFORMANCE("performance"),

  CAPACITY("capacity"),

  FAS("fas");

  private final String value;

  PlatformType(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  /**
   * Matching ignores case, so FAS and fas both give FAS. Null or any other text falls through the
   * loop and throws IllegalArgumentException.
   */
  @JsonCreator
  public static PlatformType fromValue(String value) {
    for (PlatformType b : PlatformType.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
