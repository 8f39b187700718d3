package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Storage availability zone a LUN or namespace lives in.
 */
@Data
public class StorageAvailabilityZone {

    private String uuid;

    private String name;

    private StorageAvailabilityZoneSpace space;
}
