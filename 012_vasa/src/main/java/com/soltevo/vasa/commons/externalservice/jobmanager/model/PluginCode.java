/*
 * Lists the plugin codes exchanged with the job manager, each wire string equal to its constant
 * name; @JsonValue writes getValue and the @JsonCreator fromValue reads by scanning all constants
 * for an exact match.
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The Plugin Code; each string equals the name of the commons PluginCode constant.
 */
public enum PluginCode {

  NONE("NONE"),

  VSC("VSC"),

  SDW("SDW"),

  SMSQL("SMSQL"),

  SCO("SCO"),

  SCU("SCU"),

  SMHV("SMHV"),

  SCC("SCC"),

  HPPW("HPPW"),

  HPPL("HPPL"),

  SCV("SCV"),

  SP("SP"),

  SCE("SCE"),

  HANA("HANA"),

  VIRTUALIZATION("VIRTUALIZATION");

  private String value;

  PluginCode(String value) {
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
  public static PluginCode fromValue(String value) {
    for (PluginCode b : PluginCode.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // Matching is case sensitive, so "vsc" is rejected here just as an unknown code or null is.
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
