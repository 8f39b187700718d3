/*
 * Holds a name and value pair for a LUN referenced by UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunAttribute {

    private String name;

    private String value;

    private LunConcise lun;
}
