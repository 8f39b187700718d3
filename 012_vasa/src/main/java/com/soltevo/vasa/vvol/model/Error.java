package com.soltevo.vasa.vvol.model;

import lombok.Data;

/**
 * Error detail of a failed REST call.
 */
@Data
public class Error {

    private Integer code;

    private String message;

    private String target;
}
