/*
 * Lombok data holder for a task's progress: id, name, status text, percent done, start and
 * estimated completion as OffsetDateTime, and error and result strings.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class TaskStatusResponse {
    private Long id;
    private String name;
    private String status;
    private Integer percentageComplete;
    private OffsetDateTime startTime;
    private OffsetDateTime estimatedTimeToComplete;
    private String error;
    private String result;
}
