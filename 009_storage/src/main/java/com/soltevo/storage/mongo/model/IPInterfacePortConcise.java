/*
 * Concise port reference for an IP interface: name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IPInterfacePortConcise {

    private String name;

    private String uuid;
}
