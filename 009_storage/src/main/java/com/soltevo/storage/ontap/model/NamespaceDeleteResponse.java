/*
 * Carries a single job link; NON_NULL inclusion makes serialization leave out the job key whenever
 * it is null.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class NamespaceDeleteResponse {

  @JsonProperty("job")
  private JobLink job = null;

  public JobLink getJob() {
    return job;
  }

  @JsonProperty("job")
  public void setJob(final JobLink job) {
    this.job = job;
  }

  @Override
  public String toString() {
    return "NamespaceDeleteResponse(job=" + getJob() + ")";
  }

}
