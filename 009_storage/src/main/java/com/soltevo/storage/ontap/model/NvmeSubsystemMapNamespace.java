/*
 * Identifies the mapped namespace by uuid and name, both plain strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeSubsystemMapNamespace {

    private String uuid;

    private String name;
}
