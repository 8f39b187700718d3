/*
 * Node reference for a port: nodeName and nodeUUID.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class PortNode {

    private String nodeName;

    private String nodeUUID;
}
