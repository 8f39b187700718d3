/*
 * Uuid and name of the volume that holds a Lun.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import lombok.Data;

@Data
public class LunVolume {
    private String uuid;
    private String name;
}
