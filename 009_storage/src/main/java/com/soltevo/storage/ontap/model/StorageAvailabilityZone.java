/*
 * Describes an availability zone by uuid and name, its member nodes and a space summary.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageAvailabilityZone {

    private String uuid;

    private String name;

    private List<AutosupportIssuesNode> nodes;

    private StorageAvailabilityZoneSpace space;
}
