/*
 * Subsystem reference inside a namespace map: name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class NvmeNamespaceSubsystemMapSubsystem {

    private String name;

    private String uuid;
}
