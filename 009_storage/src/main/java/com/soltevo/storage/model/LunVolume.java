/*
 * Identifies the volume that holds a LUN by name and UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunVolume {

    private String name;

    private String uuid;
}
