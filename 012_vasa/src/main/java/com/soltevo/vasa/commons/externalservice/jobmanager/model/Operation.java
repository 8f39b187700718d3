package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import lombok.Data;

/**
 * One JSON Patch operation: op is an OperationType value, path a JSON pointer.
 */
@Data
public class Operation {

    private String op;

    private String path;

    private Object value;
}
