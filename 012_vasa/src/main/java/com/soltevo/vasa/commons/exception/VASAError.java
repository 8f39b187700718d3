package com.soltevo.vasa.commons.exception;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Error body a service returns for a VASAException: the VASA fault code, its message and the
 * request target.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class VASAError {

    private VasaExceptionEnum code;

    private String message;

    private String target;
}
