/*
 * Result of one volume in a batch: the FlexVolume record, an error and a LUN serial map, with
 * accessors supplied by Lombok.
 */
package com.soltevo.storage.model.batch;

import com.soltevo.storage.mongo.model.FlexVolume;
import lombok.Data;

import java.util.Map;

@Data
public class BatchVolumeItem {
    private FlexVolume flexVolume;
    private Error error;
    private Map<String, String> lunSerialMap;
}
