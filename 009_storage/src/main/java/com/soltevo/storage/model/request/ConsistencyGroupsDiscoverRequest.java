package com.soltevo.storage.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.service.model.SvmConcise;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsistencyGroupsDiscoverRequest {

  /**
   * This SvmConcise is the service.model type, not com.soltevo.storage.model.SvmConcise used by the
   * other requests.
   */
  @JsonProperty("svm")
  private SvmConcise svm;

  @JsonProperty("consistency_group_uuids")
  private List<String> consistencyGroupUuids;
}
