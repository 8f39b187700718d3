/*
 * Error body made of a code, a message and the target it concerns.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class ErrorResponse {
    private String code;
    private String message;
    private String target;
}
