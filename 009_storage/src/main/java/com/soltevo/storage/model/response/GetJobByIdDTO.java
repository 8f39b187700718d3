/*
 * Job lookup result with state, message, code, uuid and description, each nullable.
 */
package com.soltevo.storage.model.response;

import lombok.Data;

@Data
public class GetJobByIdDTO {

    private String state;

    private String message;

    private Integer code;

    private String uuid;

    private String description;
}
