/*
 * Concise node reference for an IP interface: name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IPInterfaceNodeConcise {

    private String name;

    private String uuid;
}
