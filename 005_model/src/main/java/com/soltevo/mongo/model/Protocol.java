package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Part of an SVM record (see Svm).
 */
@Data
public class Protocol {

    private Boolean iscsiEnabled;

    private Boolean nfsEnabled;

    private Boolean fcpEnabled;

    private Boolean nvmeEnabled;
}
