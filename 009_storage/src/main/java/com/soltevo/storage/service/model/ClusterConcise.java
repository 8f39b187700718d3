/*
 * Identifies a cluster by uuid and name only.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class ClusterConcise {

    private String uuid;

    private String name;
}
