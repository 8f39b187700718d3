/*
 * uuid and name strings of the zone a namespace sits in.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeNamespaceLocationStorageAvailabilityZone {

    private String uuid;

    private String name;
}
