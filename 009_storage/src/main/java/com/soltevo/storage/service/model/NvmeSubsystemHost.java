/*
 * Identifies an NVMe host by its nqn string.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class NvmeSubsystemHost {

    private String nqn;
}
