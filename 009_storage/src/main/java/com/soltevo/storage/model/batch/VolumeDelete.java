/*
 * Batch delete request naming a volume by volumeName and id.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class VolumeDelete {

    private String volumeName;

    private String id;
}
