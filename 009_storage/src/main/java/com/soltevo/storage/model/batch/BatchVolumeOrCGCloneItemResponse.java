/*
 * Batch clone response item that adds only a LUN serial map to BatchItemResponse.
 */
package com.soltevo.storage.model.batch;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * Inherited fields do not affect equality.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BatchVolumeOrCGCloneItemResponse extends BatchItemResponse {

    @JsonProperty("lunSerial")
    private Map<String, String> lunSerial;
}
