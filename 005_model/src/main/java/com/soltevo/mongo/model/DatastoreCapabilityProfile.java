package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Capability profile of datastores, as kept by the policy service.
 */
@Data
public class DatastoreCapabilityProfile {

    private String id;

    private String uuid;

    private String name;

    private String description;

    private String type;

    private String vpVersion;

    private boolean systemDefined;
}
