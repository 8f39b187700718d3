/*
 * Identifies the mapped subsystem by uuid and name for NvmeSubsystemMap.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeSubsystemMapSubsystem {

    private String uuid;

    private String name;
}
