/*
 * Lombok data holder tying a namespace to its subsystem, nsid and anagrpid.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NvmeSubsystemMap {

    private NvmeSubsystemConcise subsystem;

    private String nsid;

    private String anagrpid;
}
