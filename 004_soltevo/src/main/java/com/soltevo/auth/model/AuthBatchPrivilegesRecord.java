/*
 * JSON record that pairs an object's name and moref with its AuthBatchPrivileges; Lombok supplies
 * the accessors, equals and hashCode.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AuthBatchPrivilegesRecord {

  @JsonProperty("name")
  private String name;

  @JsonProperty("moref")
  private String moref;

  @JsonProperty("privileges")
  private AuthBatchPrivileges privileges;
}
