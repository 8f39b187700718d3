/*
 * Svm reference given by uuid and name.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupResponseSvm {

    private String uuid;

    private String name;
}
