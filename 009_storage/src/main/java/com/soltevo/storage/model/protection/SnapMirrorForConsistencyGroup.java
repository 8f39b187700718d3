/*
 * Jackson-mapped view of the SnapMirror relationship that protects a consistency group, with its
 * policy, status, type, health and target cluster, SVM and group. Lombok @Data supplies the
 * accessors, and unknown JSON keys are ignored on read.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Object describing SnapMirror details related to a Consistency Group
 */

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnapMirrorForConsistencyGroup {

  @JsonProperty("policy")
  @JsonInclude
  private SnapMirrorPolicyConcise Policy;

  @JsonProperty("relationship_id")
  @JsonInclude
  private String RelationshipID;

  @JsonProperty("status")
  @JsonInclude
  private SnapMirrorStatus Status;

  @JsonProperty("type")
  @JsonInclude
  private SnapMirrorPolicyTypeEnum PolicyType;

  @JsonProperty("sync_type")
  @JsonInclude
  private SnapMirrorPolicySyncTypeEnum PolicySyncType;

  @JsonProperty("is_healthy")
  @JsonInclude
  private Boolean IsHealthy;

  @JsonProperty("target_cluster")
  @JsonInclude
  private ClusterConcise TargetCluster;

  @JsonProperty("target_svm")
  @JsonInclude
  private SvmConcise TargetSVM;

  @JsonProperty("target_cg")
  @JsonInclude
  private ConsistencyGroupConcise TargetCG;
}
