package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Storage aggregate, as read from the storage service.
 */
@Data
public class Aggregate {

    private String uuid;

    private String name;
}
