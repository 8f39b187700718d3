package com.soltevo.vasa.vvol.model;

import lombok.Data;

/**
 * Body of a failed REST call.
 */
@Data
public class ErrorResponse {

    private Error error;
}
