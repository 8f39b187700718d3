/*
 * Job error that carries only a message string.
 */
package com.soltevo.storage.model.response;

import lombok.Data;

@Data
public class JobError {

    private String message;
}
