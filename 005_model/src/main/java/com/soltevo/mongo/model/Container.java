package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Storage container record: the datastore and the SVM that serves it.
 */
@Data
public class Container {

    private String uuid;

    private String name;

    private String svmUuid;
}
