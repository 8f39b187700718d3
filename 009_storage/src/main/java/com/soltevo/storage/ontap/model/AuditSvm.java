/*
 * Svm reference with name and uuid, used as the owner of an export policy.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AuditSvm {

    private String name;

    private String uuid;
}
