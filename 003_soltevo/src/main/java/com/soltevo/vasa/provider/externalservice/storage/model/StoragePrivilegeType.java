/*
 * Enumerates storage privileges, each bound to a lower-case string that Jackson writes through
 * getValue and reads back through fromValue, which also serves toString.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StoragePrivilegeType {

  CREATE_STORAGE("create_storage"),

  DESTROY_STORAGE("destroy_storage"),

  DISCOVERY("discovery"),

  MODIFY_STORAGE("modify_storage"),

  NAS_SAN_ROLE("nas_san_role");

  private final String value;

  StoragePrivilegeType(String value) {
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
  public static StoragePrivilegeType fromValue(String value) {
    for (StoragePrivilegeType b : StoragePrivilegeType.values()) {
      // Matching ignores case, so "DISCOVERY" maps to DISCOVERY; a null input matches no constant
      // and the method returns null.
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
