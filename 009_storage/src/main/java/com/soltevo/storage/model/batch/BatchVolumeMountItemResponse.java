/*
 * Batch mount response item that adds a mount path and LUN serials to the fields of
 * BatchItemResponse.
 */
package com.soltevo.storage.model.batch;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * equals and hashCode ignore the inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BatchVolumeMountItemResponse extends BatchItemResponse {

    @JsonProperty("mountPath")
    private String mountPath;

    @JsonProperty("lunSerial")
    private Map<String, String> lunSerial;
}
