/*
 * Carries a failover's state and type as plain strings, with Lombok-generated accessors.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapmirrorConsistencyGroupFailover {

    private String state;

    private String type;
}
