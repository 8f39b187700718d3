/*
 * Name and value strings attached to a nested Lun.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunAttribute {

    private String name;

    private String value;

    private Lun lun;
}
