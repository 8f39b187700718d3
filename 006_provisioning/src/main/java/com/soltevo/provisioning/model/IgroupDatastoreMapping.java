/*
 * Stored in its own named MongoDB collection; each document holds a single igroup-datastore pair,
 * so an igroup that serves several datastores needs several documents.
 */
package com.soltevo.provisioning.model;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Which igroup serves which datastore.
 */
@Data
@Document(collection = "APP_VASA_Igroup_Datastore_Mapping")
public class IgroupDatastoreMapping {
    /**
     * The cleanup test inserts mappings with this unset and leaves MongoDB to generate it.
     */
    @Id
    private String id;
    private String igroupUUID;
    private String datastoreUuid;
}
