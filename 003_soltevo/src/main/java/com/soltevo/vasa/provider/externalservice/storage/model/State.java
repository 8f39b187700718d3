/*
 * Enumerates states, each bound to a lower-case string that Jackson writes through getValue and
 * reads back through fromValue; toString gives the same string.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum State {

  RUNNING("running"),

  STOPPED("stopped"),

  STARTING("starting"),

  STOPPING("stopping"),

  DELETING("deleting"),

  NOT_REACHABLE("not_reachable"),

  ONLINE("online"),

  OFFLINE("offline");

  private final String value;

  State(String value) {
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
  public static State fromValue(String value) {
    for (State b : State.values()) {
      // equalsIgnoreCase is false for a null argument, so null input also falls through to null;
      // "RUNNING" and "running" both give RUNNING.
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
