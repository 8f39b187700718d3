/*
 * Joins an igroup, a lun and an svm into one mapping record.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunMap {

    private LunMapIgroup igroup;

    private LunMapLun lun;

    private AuditSvm svm;
}
