package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class Version {

    private String full;

    private Integer generation;

    private Integer major;

    private Integer minor;
}
