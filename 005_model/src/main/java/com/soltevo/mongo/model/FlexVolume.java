package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Flexible volume, as read from the storage service.
 */
@Data
public class FlexVolume {

    private String uuid;

    private String name;
}
