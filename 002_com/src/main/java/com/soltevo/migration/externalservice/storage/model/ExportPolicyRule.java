/*
 * Lombok @Data holder of one rule. Only anonymousUser, roRule and rwRule carry explicit snake_case
 * JSON names; the other three fields bind under the mapper's default naming.
 */
package com.soltevo.migration.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class ExportPolicyRule {

  private List<String> clientMatch;

  @JsonProperty("anonymous_user")
  private String anonymousUser;

  @JsonProperty("ro_rule")
  private List<String> roRule;

  @JsonProperty("rw_rule")
  private List<String> rwRule;

  private List<String> protocols;

  private List<String> superuser;
}
