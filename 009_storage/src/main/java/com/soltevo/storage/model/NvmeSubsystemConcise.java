/*
 * Lombok data holder identifying an NVMe subsystem by name and UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NvmeSubsystemConcise {

    private String name;

    private String uuid;
}
