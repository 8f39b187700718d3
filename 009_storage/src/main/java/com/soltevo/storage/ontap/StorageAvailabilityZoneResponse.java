/*
 * Wraps the records list returned for an availability zone query, using the ontap model type.
 */
package com.soltevo.storage.ontap;

import com.soltevo.storage.ontap.model.StorageAvailabilityZone;
import java.util.List;
import lombok.Data;

@Data
public class StorageAvailabilityZoneResponse {

    private List<StorageAvailabilityZone> records;
}
