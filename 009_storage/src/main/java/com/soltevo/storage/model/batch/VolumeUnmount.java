/*
 * Batch unmount request with an id, volume name, access type and a list of lunNames.
 */
package com.soltevo.storage.model.batch;

import java.util.List;
import lombok.Data;

@Data
public class VolumeUnmount {

    private String id;

    private List<String> lunNames;

    private String volumeName;

    private String accessType;
}
