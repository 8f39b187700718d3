/*
 * Places a LUN by volume, node and storage_availability_zone; the last is mapped through
 * @JsonProperty.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class LunLocation {

    private LunLocationVolume volume;

    @JsonProperty("storage_availability_zone")
    private LunLocationStorageAvailabilityZone storageAvailabilityZone;

    private AutosupportIssuesNode node;
}
