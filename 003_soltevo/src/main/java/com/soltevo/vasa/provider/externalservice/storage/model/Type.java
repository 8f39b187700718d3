/*
 * Enumerates four type tokens; Jackson writes each through getValue and reads them back through
 * fromValue, matching case-insensitively.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Type {

  ONTAP("ontap"),

  SAN("san"),

  NAS("nas"),

  UNIFIED("unified");

  private final String value;

  Type(String value) {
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
  public static Type fromValue(String value) {
    for (Type b : Type.values()) {
      // "SAN" and "san" both give SAN; any other input, including null, returns null.
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
