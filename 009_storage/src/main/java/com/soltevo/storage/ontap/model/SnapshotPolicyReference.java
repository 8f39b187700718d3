/*
 * Refers to a snapshot policy by name and uuid only.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapshotPolicyReference {

    private String name;

    private String uuid;
}
