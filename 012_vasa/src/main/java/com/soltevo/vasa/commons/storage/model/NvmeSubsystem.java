package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Name and uuid of an NVMe subsystem a namespace is mapped to.
 */
@Data
public class NvmeSubsystem {

    private String uuid;

    private String name;
}
