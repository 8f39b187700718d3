/*
 * Names an initiator with its igroup UUID, SVM and proximity details.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Initiator {

    private String igroupUuid;

    private String name;

    private Svm svm;

    private InitiatorProximity proximity;
}
