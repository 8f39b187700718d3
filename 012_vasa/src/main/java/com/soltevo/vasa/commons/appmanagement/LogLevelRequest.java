/*
 * Carries the requested log level name from the JSON field level.
 */
package com.soltevo.vasa.commons.appmanagement;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class LogLevelRequest {
    @JsonProperty("level")
    private String logLevel;
}
