/*
 * Availability zone persisted as a Mongo document in its named collection, holding space figures,
 * its cluster, member nodes and a type string.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_StorageAvailabilityZone")
public class StorageAvailabilityZone {

    private StorageAvailabilityZoneSpace space;

    private ClusterConcise cluster;

    private String uuid;

    private String name;

    private List<NodeConcise> nodes;

    private String pslType;

    /**
     * The document key is this id field, not uuid; the two are kept as separate values.
     */
    @Id
    private String id;
}
