/*
 * Wraps the storage availability zone of a LUN, using the shared commons zone model.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import com.soltevo.vasa.commons.storage.model.StorageAvailabilityZone;

import lombok.Data;

@Data
public class LunLocation {
    private StorageAvailabilityZone storageAvailabilityZone;
}
