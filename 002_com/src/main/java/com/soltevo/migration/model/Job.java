/*
 * Models a job record that Jackson maps to and from JSON, with each field bound to an explicit key
 * that is mostly snake_case. The setters carry the same key annotations as the fields, and the
 * methods only store and return values; none checks, derives or links one field to another. Under
 * the class-level NON_NULL rule, unset reference fields such as strings, dates, boxed numbers,
 * lists and job_data are left out of the output. The int and boolean fields are always written,
 * even at their defaults of 0 and false. toString lists every field through its getter.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * NON_NULL drops only null values, so a zero id, user_id or retry_count is still emitted; among
 * the numeric fields only the boxed parent_job_id and job_timeout_mins can be absent from the
 * output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Job {

  @JsonProperty("id")
  private int id;

  @JsonProperty("correlation_id")
  private String correlation_id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("job_type")
  private String job_type;

  /**
   * Dates go through Jackson's Date handling; with the mapper's default settings they are written
   * as epoch milliseconds, and unset dates are omitted because they are null.
   */
  @JsonProperty("created_time")
  private Date created_time;

  @JsonProperty("user_id")
  private int user_id;

  /**
   * Held as a plain int; nothing in this class limits it to 0 to 100.
   */
  @JsonProperty("percentage_complete")
  private int percentage_complete;

  @JsonProperty("description")
  private String description;

  @JsonProperty("job_status")
  private String job_status;

  @JsonProperty("start_time")
  private Date start_time;

  @JsonProperty("modified_time")
  private Date modified_time;

  @JsonProperty("end_time")
  private Date end_time;

  @JsonProperty("plugin_code")
  private String plugin_code;

  /**
   * Boxed Long, so a missing key leaves it null and it is skipped on output, unlike the primitive
   * id and user_id, which read as 0.
   */
  @JsonProperty("parent_job_id")
  private Long parent_job_id;

  /**
   * Boxed Integer for the same reason: an absent key gives null rather than 0.
   */
  @JsonProperty("job_timeout_mins")
  private Integer job_timeout_mins;

  /**
   * A primitive boolean, so an absent key reads as false and the value is always written.
   */
  @JsonProperty("job_auto_complete")
  private boolean job_auto_complete;

  /**
   * Declared as Object, so Jackson fills it with whatever the JSON holds: a Map for an object, a
   * List for an array, or a String, number or Boolean for a scalar.
   */
  @JsonProperty("job_data")
  private Object job_data;

  /**
   * A raw List with no element type, so elements are read as generic maps, lists, strings or
   * numbers, not as typed job objects.
   */
  @JsonProperty("sub_jobs")
  private List sub_jobs;

  @JsonProperty("job_tasks")
  private List job_tasks;

  @JsonProperty("failed_routing_key")
  private String failed_routing_key;

  @JsonProperty("completed_routing_key")
  private String completed_routing_key;

  /**
   * This key and timedoutRoutingKey are camelCase, unlike failed_routing_key and
   * completed_routing_key, so senders must use these exact spellings.
   */
  @JsonProperty("cancelledRoutingKey")
  private String cancelledRoutingKey;

  @JsonProperty("timedoutRoutingKey")
  private String timedoutRoutingKey;

  @JsonProperty("resource_type")
  private String resource_type;

  @JsonProperty("max_jobs_in_queue")
  private int max_jobs_in_queue;

  /**
   * Another raw list; numeric ids in it arrive as Integer when they fit in 32 bits and as Long
   * otherwise, under Jackson's default number handling.
   */
  @JsonProperty("wait_for_job_ids")
  private List wait_for_job_ids;

  @JsonProperty("queue_timeout_mins")
  private int queue_timeout_mins;

  /**
   * retry_count and max_retry are kept side by side as plain ints; no method here compares or
   * increments them.
   */
  @JsonProperty("retry_count")
  private int retry_count;

  @JsonProperty("max_retry")
  private int max_retry;

public int getId() {
	return id;
}

public String getCorrelation_id() {
	return correlation_id;
}

public String getName() {
	return name;
}

public String getJob_type() {
	return job_type;
}

public Date getCreated_time() {
	return created_time;
}

public int getUser_id() {
	return user_id;
}

public int getPercentage_complete() {
	return percentage_complete;
}

public String getDescription() {
	return description;
}

public String getJob_status() {
	return job_status;
}

public Date getStart_time() {
	return start_time;
}

public Date getModified_time() {
	return modified_time;
}

public Date getEnd_time() {
	return end_time;
}

public String getPlugin_code() {
	return plugin_code;
}

public Long getParent_job_id() {
	return parent_job_id;
}

public Integer getJob_timeout_mins() {
	return job_timeout_mins;
}

public boolean isJob_auto_complete() {
	return job_auto_complete;
}

public Object getJob_data() {
	return job_data;
}

public List getSub_jobs() {
	return sub_jobs;
}

public List getJob_tasks() {
	return job_tasks;
}

public String getFailed_routing_key() {
	return failed_routing_key;
}

public String getCompleted_routing_key() {
	return completed_routing_key;
}

public String getCancelledRoutingKey() {
	return cancelledRoutingKey;
}

public String getTimedoutRoutingKey() {
	return timedoutRoutingKey;
}

public String getResource_type() {
	return resource_type;
}

public int getMax_jobs_in_queue() {
	return max_jobs_in_queue;
}

public List getWait_for_job_ids() {
	return wait_for_job_ids;
}

public int getQueue_timeout_mins() {
	return queue_timeout_mins;
}

public int getRetry_count() {
	return retry_count;
}

public int getMax_retry() {
	return max_retry;
}

/**
 * Repeating the field's key on the setter keeps field and setter joined as one property, and
 * Jackson calls the setter when it reads that key from JSON.
 */
@JsonProperty("id")
public void setId(final int id) {
	this.id = id;
}

@JsonProperty("correlation_id")
public void setCorrelation_id(final String correlation_id) {
	this.correlation_id = correlation_id;
}

@JsonProperty("name")
public void setName(final String name) {
	this.name = name;
}

@JsonProperty("job_type")
public void setJob_type(final String job_type) {
	this.job_type = job_type;
}

@JsonProperty("created_time")
public void setCreated_time(final Date created_time) {
	this.created_time = created_time;
}

@JsonProperty("user_id")
public void setUser_id(final int user_id) {
	this.user_id = user_id;
}

@JsonProperty("percentage_complete")
public void setPercentage_complete(final int percentage_complete) {
	this.percentage_complete = percentage_complete;
}

@JsonProperty("description")
public void setDescription(final String description) {
	this.description = description;
}

@JsonProperty("job_status")
public void setJob_status(final String job_status) {
	this.job_status = job_status;
}

@JsonProperty("start_time")
public void setStart_time(final Date start_time) {
	this.start_time = start_time;
}

@JsonProperty("modified_time")
public void setModified_time(final Date modified_time) {
	this.modified_time = modified_time;
}

@JsonProperty("end_time")
public void setEnd_time(final Date end_time) {
	this.end_time = end_time;
}

@JsonProperty("plugin_code")
public void setPlugin_code(final String plugin_code) {
	this.plugin_code = plugin_code;
}

@JsonProperty("parent_job_id")
public void setParent_job_id(final Long parent_job_id) {
	this.parent_job_id = parent_job_id;
}

@JsonProperty("job_timeout_mins")
public void setJob_timeout_mins(final Integer job_timeout_mins) {
	this.job_timeout_mins = job_timeout_mins;
}

@JsonProperty("job_auto_complete")
public void setJob_auto_complete(final boolean job_auto_complete) {
	this.job_auto_complete = job_auto_complete;
}

@JsonProperty("job_data")
public void setJob_data(final Object job_data) {
	this.job_data = job_data;
}

@JsonProperty("sub_jobs")
public void setSub_jobs(final List sub_jobs) {
	// The list is stored by reference, not copied, so later changes the caller makes to it are
	// visible through this job.
	this.sub_jobs = sub_jobs;
}

@JsonProperty("job_tasks")
public void setJob_tasks(final List job_tasks) {
	this.job_tasks = job_tasks;
}

@JsonProperty("failed_routing_key")
public void setFailed_routing_key(final String failed_routing_key) {
	this.failed_routing_key = failed_routing_key;
}

@JsonProperty("completed_routing_key")
public void setCompleted_routing_key(final String completed_routing_key) {
	this.completed_routing_key = completed_routing_key;
}

@JsonProperty("cancelledRoutingKey")
public void setCancelledRoutingKey(final String cancelledRoutingKey) {
	this.cancelledRoutingKey = cancelledRoutingKey;
}

@JsonProperty("timedoutRoutingKey")
public void setTimedoutRoutingKey(final String timedoutRoutingKey) {
	this.timedoutRoutingKey = timedoutRoutingKey;
}

@JsonProperty("resource_type")
public void setResource_type(final String resource_type) {
	this.resource_type = resource_type;
}

@JsonProperty("max_jobs_in_queue")
public void setMax_jobs_in_queue(final int max_jobs_in_queue) {
	this.max_jobs_in_queue = max_jobs_in_queue;
}

@JsonProperty("wait_for_job_ids")
public void setWait_for_job_ids(final List wait_for_job_ids) {
	this.wait_for_job_ids = wait_for_job_ids;
}

@JsonProperty("queue_timeout_mins")
public void setQueue_timeout_mins(final int queue_timeout_mins) {
	this.queue_timeout_mins = queue_timeout_mins;
}

@JsonProperty("retry_count")
public void setRetry_count(final int retry_count) {
	this.retry_count = retry_count;
}

@JsonProperty("max_retry")
public void setMax_retry(final int max_retry) {
	this.max_retry = max_retry;
}

@Override
	public String toString() {
		// Goes through each getter in declaration order; null references and Dates use their
		// string form, so an unset field shows as null and lists print with their own toString.
		return "Job(id=" + this.getId() + ", correlation_id=" + this.getCorrelation_id() + ", name=" + this.getName() + ", job_type=" + this.getJob_type() + ", created_time=" + this.getCreated_time() + ", user_id=" + this.getUser_id() + ", percentage_complete=" + this.getPercentage_complete() + ", description=" + this.getDescription() + ", job_status=" + this.getJob_status() + ", start_time=" + this.getStart_time() + ", modified_time=" + this.getModified_time() + ", end_time=" + this.getEnd_time() + ", plugin_code=" + this.getPlugin_code() + ", parent_job_id=" + this.getParent_job_id() + ", job_timeout_mins=" + this.getJob_timeout_mins() + ", job_auto_complete=" + this.isJob_auto_complete() + ", job_data=" + this.getJob_data() + ", sub_jobs=" + this.getSub_jobs() + ", job_tasks=" + this.getJob_tasks() + ", failed_routing_key=" + this.getFailed_routing_key() + ", completed_routing_key=" + this.getCompleted_routing_key() + ", cancelledRoutingKey=" + this.getCancelledRoutingKey() + ", timedoutRoutingKey=" + this.getTimedoutRoutingKey() + ", resource_type=" + this.getResource_type() + ", max_jobs_in_queue=" + this.getMax_jobs_in_queue() + ", wait_for_job_ids=" + this.getWait_for_job_ids() + ", queue_timeout_mins=" + this.getQueue_timeout_mins() + ", retry_count=" + this.getRetry_count() + ", max_retry=" + this.getMax_retry() + ")";
	}

}
