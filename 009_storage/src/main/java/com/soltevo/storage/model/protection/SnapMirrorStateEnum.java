/*
 * Maps the lowercase wire names of a SnapMirror relationship state to constants, both through
 * @JsonProperty for Jackson and through fromValue for plain strings.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The state of the SnapMirror relationship.
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public enum SnapMirrorStateEnum {
  @JsonProperty("broken_off")
  BROKEN_OFF("broken_off"),

  @JsonProperty("paused")
  PAUSED("paused"),

  @JsonProperty("snapmirrored")
  SNAPMIRRORED("snapmirrored"),

  @JsonProperty("uninitialized")
  UNINITIALIZED("uninitialized"),

  @JsonProperty("in_sync")
  IN_SYNC("in_sync"),

  @JsonProperty("out_of_sync")
  OUT_OF_SYNC("out_of_sync"),

  @JsonProperty("synchronizing")
  SYNCHRONIZING("synchronizing"),

  @JsonProperty("expanding")
  EXPANDING("expanding");

  private String value;

  SnapMirrorStateEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Scans every constant in turn and matches case-sensitively. An unknown string or null gives
   * null rather than an exception: "paused" yields PAUSED, but "PAUSED" yields null, so callers
   * must check the result.
   */
  public static SnapMirrorStateEnum fromValue(String text) {
    for (SnapMirrorStateEnum b : SnapMirrorStateEnum.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
