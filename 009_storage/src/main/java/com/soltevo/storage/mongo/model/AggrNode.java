/*
 * Embedded node reference holding uuid, name and system model strings.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class AggrNode {

    private String uuid;

    private String name;

    private String systemModel;
}
