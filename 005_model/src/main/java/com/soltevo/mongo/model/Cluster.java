package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Storage cluster, as read from the storage service.
 */
@Data
public class Cluster {

    private String uuid;

    private String name;
}
