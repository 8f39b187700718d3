/*
 * Identifies the SVM that owns a volume by name and uuid.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeSvm {

    private String name;

    private String uuid;
}
