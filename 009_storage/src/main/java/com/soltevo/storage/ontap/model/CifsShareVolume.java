/*
 * Volume reference by uuid and name; a file clone uses it for its volume.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class CifsShareVolume {

    private String uuid;

    private String name;
}
