/*
 * uuid and name strings of the zone in LunLocation.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunLocationStorageAvailabilityZone {

    private String uuid;

    private String name;
}
