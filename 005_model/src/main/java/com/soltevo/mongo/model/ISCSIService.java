package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class ISCSIService {

    private Boolean enabled;

    private String targetName;

    private String targetAlias;
}
