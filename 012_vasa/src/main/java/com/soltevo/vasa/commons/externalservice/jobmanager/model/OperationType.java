/*
 * Maps each JSON Patch operation to its lower-case wire string: Jackson writes getValue through
 * @JsonValue and reads through fromValue, which scans the constants for an exact, case-sensitive
 * match.
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The JSON Patch operation; each string is the op value sent on the wire.
 */
public enum OperationType {

  ADD("add"),

  REMOVE("remove"),

  REPLACE("replace"),

  MOVE("move"),

  COPY("copy"),

  TEST("test");

  private String value;

  OperationType(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static OperationType fromValue(String value) {
    for (OperationType b : OperationType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // fromValue("Add") or fromValue(null) ends here because the match is exact, so reading such a
    // value fails instead of yielding null.
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
