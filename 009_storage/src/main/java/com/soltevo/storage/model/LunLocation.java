/*
 * Holds the node and aggregate UUIDs of a LUN, both as strings.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunLocation {

    private String nodeUuid;

    private String aggrUuid;
}
