/*
 * uuid and name strings of the namespace's volume.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeNamespaceLocationVolume {

    private String uuid;

    private String name;
}
