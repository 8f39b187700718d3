/*
 * Concise node reference: uuid, name and a nullable isAFF flag.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class NodeConcise {

    private String uuid;

    private String name;

    private Boolean isAFF;
}
