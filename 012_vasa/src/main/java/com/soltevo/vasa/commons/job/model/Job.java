/*
 * Lombok data holder for a job; @Data supplies the accessors, equals, hashCode and toString.
 * Compared with the job manager's form it adds cancelledRoutingKey, tenantId and jobTags and has
 * no list of tasks.
 */
package com.soltevo.vasa.commons.job.model;

import java.time.OffsetDateTime;

import lombok.Data;

/**
 * A job as the services see it; JobMapper converts it to and from the job manager's form.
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

    private String cancelledRoutingKey;

    /**
     * Typed as Object so a job can carry a payload of any shape.
     */
    private Object jobData;

    private Boolean jobAutoComplete;

    private Integer jobTimeoutMins;

    private Integer percentageComplete;

    private String error;

    private String errorCode;

    private String tenantId;

    private String jobTags;
}
