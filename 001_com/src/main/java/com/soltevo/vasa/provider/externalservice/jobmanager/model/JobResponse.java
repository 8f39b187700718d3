package com.soltevo.vasa.provider.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.OffsetDateTime;

/**
 * Null fields are left out when serialized. isCancellable is a primitive, so it is always written,
 * as false when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobResponse {
    /**
     * Boxed types allow null, so an absent value is dropped on output rather than sent as 0.
     */
    private Long id;
	private String name;
	private OffsetDateTime modifiedTime;
	private String error;
	/**
	 * With the isCancellable()/setCancellable() pair, Jackson names this property "cancellable",
	 * not "isCancellable".
	 */
	private boolean isCancellable;
	private Integer percentageComplete;
	private String jobStatus;
	/**
	 * Declared as Object, so Jackson reads JSON objects into a Map, arrays into a List, and
	 * scalars into their plain types.
	 */
	private Object jobData;
	private OffsetDateTime startTime;
	private String storageId;

	/*
	 * Get jobId
	 * 
	 * @return jobId
	 * */ 
    public Long getId() {
        return id;
    }

	/*
	 * Set jobId
	 * 
	 * @param id
	 * */ 
	public void setId(Long id) {
        this.id = id;
    }

	/*
	 * Get job name
	 * 
	 * @return name
	 * */ 
    public String getName() {
        return name;
    }

	/*
	 * Set job name
	 * 
	 * @param name
	 * */ 
    public void setName(String name) {
        this.name = name;
    }

	/*
	 * Get job modifiedTime
	 * 
	 * @return modifiedTime
	 * */ 
    public OffsetDateTime getModifiedTime() {
        return modifiedTime;
    }

	/*
	 * Set job modifiedTime
	 * 
	 * @param modifiedTime
	 * */ 
	public void setModifiedTime(OffsetDateTime modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/*
	 * Get job errorcode
	 * 
	 * @return error
	 * */ 
	public String getError() {
		return error;
	}

	/*
	 * Set job errorcode
	 * 
	 * @param error
	 * */ 
	public void setError(String error) {
		this.error = error;
	}

	/*
	 * Get job isCancellable info
	 * 
	 * @return isCancellable
	 * */ 
	public boolean isCancellable() {
		return isCancellable;
	}

	/*
	 * Set job isCancellable info
	 * 
	 * @param isCancellable
	 * */ 
	public void setCancellable(boolean isCancellable) {
		this.isCancellable = isCancellable;
	}

	/*
	 * Get job percentageComplete
	 * 
	 * @return percentageComplete
	 * */ 
	public Integer getPercentageComplete() {
		return percentageComplete;
	}

	/*
	 * Set job percentageComplete
	 * 
	 * @param percentageComplete
	 * */ 
	public void setPercentageComplete(Integer percentageComplete) {
		this.percentageComplete = percentageComplete;
	}

	/*
	 * Get job status
	 * 
	 * @return jobStatus
	 * */ 
	public String getJobStatus() {
		return jobStatus;
	}

	/*
	 * Set job status
	 * 
	 * @param status
	 * */ 
	public void setJobStatus(String status) {
		this.jobStatus = status;
	}

	/*
	 * Get job jobData
	 * 
	 * @return jobData
	 * */ 
    public Object getJobData() {
        return jobData;
    }

	/*
	 * Set job jobData
	 * 
	 * @param jobData
	 * */ 
	public void setJobData(Object jobData) {
		this.jobData = jobData;
	}

	/*
	 * Get job startTime info
	 * 
	 * @return startTime
	 * */ 
	public OffsetDateTime getStartTime() {
		return startTime;
	}

	/*
	 * Set job startTime info
	 * 
	 * @param startTime
	 * */ 
	public void setStartTime(OffsetDateTime startTime) {
		this.startTime = startTime;
	}

	/*
	 * Get job storageId info
	 * 
	 * @return storageId
	 * */ 
	public String getStorageId() {
		return storageId;
	}

	/*
	 * Set job storageId info
	 * 
	 * @param storageId
	 * */ 
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
}
