/*
 * Identifies a volume by uuid alone.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FileAccessEventVolume {

    private String uuid;
}
