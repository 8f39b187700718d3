/*
 * Lombok data holder for NFS service flags and the SVM they belong to.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NfsService {

    private Boolean vstorageEnabled;

    private Boolean enabled;

    private SvmConcise svm;
}
