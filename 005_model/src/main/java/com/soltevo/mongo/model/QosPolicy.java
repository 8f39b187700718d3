package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class QosPolicy {

    private String uuid;

    private String name;
}
