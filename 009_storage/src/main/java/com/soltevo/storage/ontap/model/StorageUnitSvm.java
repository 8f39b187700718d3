/*
 * Identifies an svm by uuid and name strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitSvm {

    private String uuid;

    private String name;
}
