/*
 * Uuid and name of an SVM, nested inside Igroup and Lun records.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import lombok.Data;

@Data
public class SvmConcise {
    private String uuid;
    private String name;
}
