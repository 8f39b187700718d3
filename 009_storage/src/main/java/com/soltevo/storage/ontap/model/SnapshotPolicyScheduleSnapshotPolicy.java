/*
 * Refers to a snapshot policy by name and uuid strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapshotPolicyScheduleSnapshotPolicy {

    private String name;

    private String uuid;
}
