/*
 * Lombok @Data gives each field a getter, setter, equals, hashCode and toString, and Jackson reads
 * and writes the job manager's JSON through these accessors. Unlike the services' Job it carries
 * jobTasks and has no cancelledRoutingKey, tenantId or jobTags.
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

/**
 * A job as the job manager sends and receives it.
 */
@Data
public class Job {

    private Long id;

    private String name;

    private String description;

    private String correlationId;

    private JobType jobType;

    private JobStatus jobStatus;

    private OffsetDateTime startTime;

    private PluginCode pluginCode;

    private ResourceType resourceType;

    private String resourceId;

    private String storageId;

    private Long parentJobId;

    private String failedRoutingKey;

    private String timedoutRoutingKey;

    private String completedRoutingKey;

    private Object jobData;

    private Boolean jobAutoComplete;

    private Integer jobTimeoutMins;

    private Integer percentageComplete;

    private String error;

    private String errorCode;

    private List<JobTask> jobTasks;
}
