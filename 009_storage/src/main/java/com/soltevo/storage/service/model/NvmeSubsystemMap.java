/*
 * Links a namespace to a subsystem and keeps anagrpid and nsid as strings.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class NvmeSubsystemMap {

    private NvmeNamespace namespace;

    private NvmeSubsystem subsystem;

    private String anagrpid;

    private String nsid;
}
