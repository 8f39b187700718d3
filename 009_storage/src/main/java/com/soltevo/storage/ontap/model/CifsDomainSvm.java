/*
 * Svm reference holding a name and a uuid.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class CifsDomainSvm {

    private String name;

    private String uuid;
}
