/*
 * Pairs a numeric job id with a status message.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class JobStatusResponse {

    private Long id;

    private String statusMessage;
}
