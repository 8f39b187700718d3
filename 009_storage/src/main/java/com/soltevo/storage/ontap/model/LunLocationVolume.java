/*
 * Name and uuid strings of the volume in LunLocation.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunLocationVolume {

    private String name;

    private String uuid;
}
