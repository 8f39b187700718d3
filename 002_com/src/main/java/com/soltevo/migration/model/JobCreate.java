/*
 * Carries the same 29 job fields as Job under camelCase Java names, without Jackson property
 * annotations. With default bean naming, the JSON keys follow the accessor names, such as
 * correlationId, jobType and jobAutoComplete, rather than snake_case. The class-level NON_NULL
 * rule drops null references on output, but the int and boolean fields are always written. Unlike
 * Job, jobData is typed as a string-keyed map. Getters and setters only store and return values,
 * and toString reads the fields directly.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Only null values are dropped, so ids, counts and limits left at 0 are still sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobCreate {
	
	/**
	 * A primitive int, so an unset id is 0 and is still written.
	 */
	private int id;

	private String correlationId;

	private String name;

	private String jobType;

	private Date createdTime;

	private int userId;

	private int percentageComplete;

	private String description;

	private String jobStatus;

	private Date startTime;

	private Date modifiedTime;

	private Date endTime;

	private String pluginCode;
	
	/**
	 * Boxed, so it can stay null and be left out of the output, unlike the int fields around it.
	 */
	private Long parentJobId;

	private Integer jobTimeoutMins;

	private boolean jobAutoComplete;
	
	/**
	 * Typed as Map<String,Object>, so when Jackson reads it the value must be a JSON object or
	 * null, whereas Job's job_data accepts any JSON value.
	 */
	private Map<String,Object> jobData;

	/**
	 * A raw list, so elements read from JSON become generic maps, lists, strings or numbers.
	 */
	private List subJobs;

	private List jobTasks;

	private String failedRoutingKey;

	private String completedRoutingKey;

	private String cancelledRoutingKey;

	private String timedoutRoutingKey;

	private String resourceType;

	private int maxJobsInQueue;

	private List waitForJobIds;

	private int queueTimeoutMins;

	private int retryCount;

	private int maxRetry;

	 /**
	  * An is-prefixed getter for a primitive boolean, which bean naming turns into the property
	  * jobAutoComplete.
	  */
	 public boolean isJobAutoComplete() {
		return jobAutoComplete;
	}

	public void setJobAutoComplete(boolean jobAutoComplete) {
		this.jobAutoComplete = jobAutoComplete;
	}

	public Integer getJobTimeoutMins() {
		return jobTimeoutMins;
	}

	public void setJobTimeoutMins(Integer jobTimeoutMins) {
		this.jobTimeoutMins = jobTimeoutMins;
	}

	public Long getParentJobId() {
		return parentJobId;
	}

	public void setParentJobId(Long parentJobId) {
		this.parentJobId = parentJobId;
	}

	public String getPluginCode() {
		return pluginCode;
	}

	public void setPluginCode(String pluginCode) {
		this.pluginCode = pluginCode;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getFailedRoutingKey() {
		return failedRoutingKey;
	}

	public void setFailedRoutingKey(String failedRoutingKey) {
		this.failedRoutingKey = failedRoutingKey;
	}

	public String getCompletedRoutingKey() {
		return completedRoutingKey;
	}

	public void setCompletedRoutingKey(String completedRoutingKey) {
		this.completedRoutingKey = completedRoutingKey;
	}

	public String getCancelledRoutingKey() {
		return cancelledRoutingKey;
	}

	public void setCancelledRoutingKey(String cancelledRoutingKey) {
		this.cancelledRoutingKey = cancelledRoutingKey;
	}

	public String getTimedoutRoutingKey() {
		return timedoutRoutingKey;
	}

	public void setTimedoutRoutingKey(String timedoutRoutingKey) {
		this.timedoutRoutingKey = timedoutRoutingKey;
	}

	public Map<String,Object> getJobData() {
		return jobData;
	}

	/**
	 * Keeps the caller's map itself, not a copy, so later changes to that map show through this
	 * object and its toString.
	 */
	public void setJobData(Map<String,Object> jobData) {
		this.jobData = jobData;
	}
	public int getId() {
		return id;
	}



	public Date getCreatedTime() {
		return createdTime;
	}

	public int getUserId() {
		return userId;
	}

	public int getPercentageComplete() {
		return percentageComplete;
	}



	public List getSubJobs() {
		return subJobs;
	}

	public List getJobTasks() {
		return jobTasks;
	}

	public String getResourceType() {
		return resourceType;
	}

	public int getMaxJobsInQueue() {
		return maxJobsInQueue;
	}

	public List getWaitForJobIds() {
		return waitForJobIds;
	}

	public int getQueueTimeoutMins() {
		return queueTimeoutMins;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getMaxRetry() {
		return maxRetry;
	}

	public void setId(int id) {
		this.id = id;
	}



	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setPercentageComplete(int percentageComplete) {
		this.percentageComplete = percentageComplete;
	}




	public void setSubJobs(List subJobs) {
		this.subJobs = subJobs;
	}

	public void setJobTasks(List jobTasks) {
		this.jobTasks = jobTasks;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setMaxJobsInQueue(int maxJobsInQueue) {
		this.maxJobsInQueue = maxJobsInQueue;
	}

	public void setWaitForJobIds(List waitForJobIds) {
		this.waitForJobIds = waitForJobIds;
	}

	public void setQueueTimeoutMins(int queueTimeoutMins) {
		this.queueTimeoutMins = queueTimeoutMins;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setMaxRetry(int maxRetry) {
		this.maxRetry = maxRetry;
	}

	@Override
	public String toString() {
		// Reads the fields directly in declaration order, in a bracketed "JobCreate [...]" form;
		// null references print as null, and the map and lists print with their own toString.
		return "JobCreate [id=" + id + ", correlationId=" + correlationId + ", name=" + name + ", jobType=" + jobType
				+ ", createdTime=" + createdTime + ", userId=" + userId + ", percentageComplete=" + percentageComplete
				+ ", description=" + description + ", jobStatus=" + jobStatus + ", startTime=" + startTime
				+ ", modifiedTime=" + modifiedTime + ", endTime=" + endTime + ", pluginCode=" + pluginCode
				+ ", parentJobId=" + parentJobId + ", jobTimeoutMins=" + jobTimeoutMins + ", jobAutoComplete="
				+ jobAutoComplete + ", jobData=" + jobData + ", subJobs=" + subJobs + ", jobTasks=" + jobTasks
				+ ", failedRoutingKey=" + failedRoutingKey + ", completedRoutingKey=" + completedRoutingKey
				+ ", cancelledRoutingKey=" + cancelledRoutingKey + ", timedoutRoutingKey=" + timedoutRoutingKey
				+ ", resourceType=" + resourceType + ", maxJobsInQueue=" + maxJobsInQueue + ", waitForJobIds="
				+ waitForJobIds + ", queueTimeoutMins=" + queueTimeoutMins + ", retryCount=" + retryCount + ", maxRetry="
				+ maxRetry + "]";
	}

}
