/*
 * Pairs an nqn with a priority string for the hosts list of NvmeSubsystem.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeSubsystemHosts {

    private String nqn;

    private String priority;
}
