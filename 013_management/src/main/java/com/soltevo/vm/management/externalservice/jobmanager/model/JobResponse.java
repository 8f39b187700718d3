/*
 * Holds one job's state from the job manager: id, name, status text, progress percentage, start
 * and modified times, error text, an untyped job data payload and a resource id. It is a plain
 * bean read and written through getters and setters. Because of NON_NULL, Jackson leaves out any
 * field that is null when it serializes the object.
 */
package com.soltevo.vm.management.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.OffsetDateTime;

/**
 * JobResponse
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobResponse {
  
  private Long id;
  private String name;
  private OffsetDateTime modifiedTime;
  private String error;
  /**
   * A primitive, so it defaults to false and is never dropped by NON_NULL. Its accessors
   * isCancellable and setCancellable make Jackson name the property cancellable.
   */
  private boolean isCancellable;
  /**
   * Boxed, so unknown progress stays null and is omitted instead of reading as 0.
   */
  private Integer percentageComplete;
  private String jobStatus;
  /**
   * Typed as Object, so callers must check its runtime type before using it.
   */
  private Object jobData;
  private OffsetDateTime startTime;
  private String resourceId;

  /**
   * Get id
   * @return id
  **/
 
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
  
  /**
   * Get name
   * @return name
  **/
 
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Get modifiedTime
   * @return modifiedTime
  **/
 
  public OffsetDateTime getModifiedTime() {
    return modifiedTime;
  }

  public void setModifiedTime(OffsetDateTime modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

  /**
   * Get error
   * @return error
  **/
 
  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

  /**
   * Get isCancellable
   * @return isCancellable
  **/
 
  public boolean isCancellable() {
    return isCancellable;
  }

  public void setCancellable(boolean isCancellable) {
    this.isCancellable = isCancellable;
  }

  /**
   * Get percentageComplete
   * @return percentageComplete
  **/
 
  public Integer getPercentageComplete() {
    return percentageComplete;
  }

  public void setPercentageComplete(Integer percentageComplete) {
    this.percentageComplete = percentageComplete;
  }

  /**
   * Get jobStatus
   * @return jobStatus
  **/
 
  public String getJobStatus() {
    return jobStatus;
  }

/**
 * The parameter is named status, but it sets the jobStatus property that the getter exposes.
 */
public void setJobStatus(String status) {
    this.jobStatus = status;
}

/**
   * Get jobData
   * @return jobData
  **/
 
public Object getJobData() {
  return jobData;
}

public void setJobData(Object jobData) {
  this.jobData = jobData;
}

/**
   * Get startTime
   * @return startTime
  **/
 
public OffsetDateTime getStartTime() {
  return startTime;
}

public void setStartTime(OffsetDateTime startTime) {
  this.startTime = startTime;
}

/**
   * Get resourceId
   * @return resourceId
  **/
 
public String getResourceId() {
  return resourceId;
}

public void setResourceId(String resourceId) {
  this.resourceId = resourceId;
}



  @Override
  public String toString() {
    // Lists every field; jobData appears through its own toString and times through
    // OffsetDateTime's ISO form.
    return "JobResponse [id=" + id + ", name=" + name + ", modifiedTime=" + modifiedTime + ", error=" + error
        + ", isCancellable=" + isCancellable + ", percentageComplete=" + percentageComplete + ", jobStatus="
        + jobStatus + ", jobData=" + jobData + ", startTime=" + startTime + ", resourceId=" + resourceId
        + "]";
  }
}
