package com.soltevo.vasa.commons.job.model;

import lombok.Data;

/**
 * A task of a job as the services see it.
 */
@Data
public class Task {

    private Long id;

    private String name;

    private JobStatus status;

    private String description;
}
