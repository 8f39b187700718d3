package com.soltevo.vasa.commons.externalservice.jobmanager.model;

/**
 * A JSON Patch operation on a job task.
 */
public class JobTaskOperation extends Operation {
}
