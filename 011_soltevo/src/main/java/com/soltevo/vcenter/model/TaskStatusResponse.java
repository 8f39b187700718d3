/*
 * Reports a task by its numeric id together with a status message text.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TaskStatusResponse {
    private Long id;
    @JsonProperty("statusMessage")
    private String statusMessage;
}
