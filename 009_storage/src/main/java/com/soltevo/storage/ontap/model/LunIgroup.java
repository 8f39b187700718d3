/*
 * uuid and name of the group named in a Lun's lun_maps entry.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunIgroup {

    private String uuid;

    private String name;
}
