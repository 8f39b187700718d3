package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Link between a storage object and its datastore capability profile.
 */
@Data
public class DatastoreProfileMap {

    private String uuid;

    private String storageObjectUuid;

    private String datastoreCapabilityProfileUuid;
}
