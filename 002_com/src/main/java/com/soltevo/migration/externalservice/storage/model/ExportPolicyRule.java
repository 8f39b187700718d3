package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class ExportPolicyRule {

  private List<String> clientMatch;

  private String anonymousUser;

  private List<String> roRule;

  private List<String> rwRule;

  private List<String> protocols;

  private List<String> superuser;
}
