/*
 * Refers to a snapshot by name and uuid strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapshotReference {

    private String name;

    private String uuid;
}
