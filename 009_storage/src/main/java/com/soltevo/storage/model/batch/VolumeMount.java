/*
 * Batch mount request: id, volume name, access type and export policy id.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class VolumeMount {

    private String id;

    private String volumeName;

    private String accessType;

    private String exportPolicyId;
}
