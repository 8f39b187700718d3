package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Map of a LUN to an initiator group.
 */
@Data
public class LunMap {

    private String igroupName;
}
