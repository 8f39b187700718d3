/*
 * Holds a subsystem's name and uuid as plain strings; Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeNamespaceSubsystemMapSubsystem {

    private String name;

    private String uuid;
}
