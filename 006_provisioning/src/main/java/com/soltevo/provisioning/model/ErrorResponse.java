package com.soltevo.provisioning.model;

/**
 * The error body this API documents: the shared vVol error response that the exception handlers
 * write.
 */
public class ErrorResponse extends com.soltevo.vasa.vvol.model.ErrorResponse {
}
