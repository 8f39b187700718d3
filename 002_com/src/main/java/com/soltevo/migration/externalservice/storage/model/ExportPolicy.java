/*
 * Lombok @Data holder of a named export policy, its Svm, an id and a list of rules.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class ExportPolicy {

  private String name;

  private Svm svm;

  private String exportpolicyid;

  private List<ExportPolicyRule> rules;
}
