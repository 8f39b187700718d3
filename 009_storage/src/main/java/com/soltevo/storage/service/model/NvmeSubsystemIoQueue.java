/*
 * Holds the default I/O queue settings under the JSON key default.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class NvmeSubsystemIoQueue {
    /**
     * default is a Java keyword, so the field is named defaultValue, and getDefault and setDefault
     * expose it under the JSON name.
     */
    @JsonProperty("default")
    private NvmeSubsystemIoQueueDefault defaultValue;

    public NvmeSubsystemIoQueueDefault getDefault() {
        return defaultValue;
    }

    public void setDefault(NvmeSubsystemIoQueueDefault value) {
        this.defaultValue = value;
    }
}
