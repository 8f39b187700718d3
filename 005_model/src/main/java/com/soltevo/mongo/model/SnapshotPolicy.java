package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class SnapshotPolicy {

    private String uuid;

    private String name;
}
