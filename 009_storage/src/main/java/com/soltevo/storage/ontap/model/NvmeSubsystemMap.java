/*
 * Links a namespace to a subsystem within an svm, keeping anagrpid and nsid as strings rather than
 * numbers.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeSubsystemMap {

    private NvmeSubsystemMapNamespace namespace;

    private NvmeSubsystemMapSubsystem subsystem;

    private ActiveDirectorySvm svm;

    private String anagrpid;

    private String nsid;
}
