package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import lombok.Data;

/**
 * A task of a job as the job manager sends and receives it.
 */
@Data
public class JobTask {

    private Long id;

    private String name;

    private JobStatus status;

    private String description;
}
