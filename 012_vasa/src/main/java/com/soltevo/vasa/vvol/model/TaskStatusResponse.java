package com.soltevo.vasa.vvol.model;

import java.time.OffsetDateTime;

import lombok.Data;

/**
 * Status of the job behind a vVol operation.
 */
@Data
public class TaskStatusResponse {

    private Long id;

    private String name;

    private String status;

    private Integer percentageComplete;

    private OffsetDateTime startTime;

    private OffsetDateTime estimatedTimeToComplete;

    private String error;
}
