/*
 * Lists the resource kinds a job can refer to, each written as a mixed-case string such as
 * "VirtualMachine"; Jackson emits getValue and parses through fromValue, a linear scan over
 * values().
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The Resource Type; each string equals the name of the commons ResourceType constant.
 */
public enum ResourceType {

  NONE("None"),

  DATABASE("Database"),

  POLICY("Policy"),

  SCHEDULE("Schedule"),

  VOLUME("Volume"),

  CLUSTER("Cluster"),

  VCENTER("Vcenter"),

  DATASTORE("Datastore"),

  HOST("Host"),

  VIRTUALMACHINE("VirtualMachine"),

  STORAGEVIRTUALMACHINE("StorageVirtualMachine");

  private String value;

  ResourceType(String value) {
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
  public static ResourceType fromValue(String value) {
    for (ResourceType b : ResourceType.values()) {
      // The comparison is exact, so "VIRTUALMACHINE" or "virtualmachine" does not match
      // VIRTUALMACHINE and falls through to the exception below.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
