/*
 * Maps SnapLock settings from JSON, with a nested retention block. Lombok supplies the accessors,
 * unknown keys are skipped, and null fields are left out on output.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class Snaplock {
    /**
     * This primitive defaults to false when the key is absent, and because it can never be null it
     * is always written.
     */
    private boolean append_mode_enabled;
    private String autocommit_period;
    private String privileged_delete;
    private Retention retention;
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private
    class Retention{
    /**
     * The JSON key "default" is a Java keyword, so the field takes another name and the annotation
     * maps it back to that key.
     */
    @JsonProperty("default")
    private String defaultt;
    private String maximum;
    private String minimum;
}
}
