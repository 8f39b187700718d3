/*
 * Identifies a snapshot by uuid and name only.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class SnapshotConcise {

    private String uuid;

    private String name;
}
