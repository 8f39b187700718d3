package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class Mcc {

    private Boolean enabled;

    private String state;
}
