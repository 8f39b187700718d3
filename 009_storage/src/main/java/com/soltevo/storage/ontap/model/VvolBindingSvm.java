/*
 * Identifies a binding's SVM by name and uuid.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VvolBindingSvm {

    private String name;

    private String uuid;
}
