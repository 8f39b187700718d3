/*
 * Holds one named attribute value attached to a LUN.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class LunAttribute {

    private LunConcise lun;

    private String name;

    private String value;
}
