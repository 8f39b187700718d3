/*
 * Deserializes a list reply of availability zones with a record count.
 */
package com.soltevo.storage.service.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageAvailabilityZoneResponse {

    private List<StorageAvailabilityZone> records;

    private Integer numRecords;
}
