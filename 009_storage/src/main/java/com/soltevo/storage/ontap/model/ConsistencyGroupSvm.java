/*
 * Svm reference holding a uuid and a name.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupSvm {

    private String uuid;

    private String name;
}
