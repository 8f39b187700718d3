/*
 * Lombok @Data pair of a policy id and name.
 */
package com.soltevo.migration.mongo.model;

import lombok.Data;

@Data
public class DatastoreStoragePolicy {

    private String id;

    private String name;
}
