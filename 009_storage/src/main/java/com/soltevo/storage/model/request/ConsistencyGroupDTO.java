/*
 * Request and response body for a consistency group, holding its identity, owning SVM, child
 * groups, member volumes and LUNs, tags, snapshot policy, an error slot and a simulate flag.
 * Jackson reads it leniently and ignores unknown keys. On write it keeps only the fields that are
 * set, so a caller can build a partial object and leave the rest null.
 */
package com.soltevo.storage.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.SnapshotPolicy;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.protection.ConsistencyGroupChild;
import com.soltevo.storage.model.protection.ConsistencyGroupLun;
import com.soltevo.storage.model.protection.ConsistencyGroupVolume;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Consistency Group is a group of storage elements spanning multiple volumes.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@ToString
public class ConsistencyGroupDTO {

  /**
   * The class-level NON_NULL already omits nulls. Repeating it on each field keeps that behaviour
   * for the field even if the class annotation is changed.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("uuid")
  private String uuid;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("name")
  private String name;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("svm")
  private SvmConcise svm;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("consistency_groups")
  private List<ConsistencyGroupChild> consistencyGroups;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("volumes")
  private List<ConsistencyGroupVolume> volumes;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("luns")
  private List<ConsistencyGroupLun> luns;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("verify_tags")
  private List<String> verifyTags;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("tags")
  private List<String> tags;

  /**
   * The type is fully qualified so it does not clash with java.lang.Error. Lombok still generates
   * getError and setError from the capitalised field name.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("error")
  private com.soltevo.storage.model.Error Error;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("snapshot_policy")
  private SnapshotPolicy snapshotPolicy;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("simulate")
  private Boolean simulate;

}
