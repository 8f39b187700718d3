package com.soltevo.vasa.commons.externalservice.jobmanager.model;

/**
 * A JSON Patch operation on a job.
 */
public class JobOperation extends Operation {
}
