/*
 * Embedded cluster reference stored with just uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class ClusterConcise {

    private String uuid;

    private String name;
}
