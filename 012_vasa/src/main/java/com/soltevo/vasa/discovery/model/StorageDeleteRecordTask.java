/*
 * Names one record to delete by its own UUID and by its cluster, SVM and volume UUIDs.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StorageDeleteRecordTask {
    private String uuid;
    private String clusterUUID;
    private String svmUuid;
    private String volUuid;

}
