/*
 * uuid and name strings of the svm that owns a Lun.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunSvm {

    private String uuid;

    private String name;
}
