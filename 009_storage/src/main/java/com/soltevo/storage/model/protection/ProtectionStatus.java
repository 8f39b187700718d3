/*
 * Jackson model of a protection status: one value from ProtectionStatusValueEnum plus a list of
 * reason strings. Both are omitted from output when null, and unknown input keys are ignored.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtectionStatus {
    @JsonProperty("value")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ProtectionStatusValueEnum protectionStatusValue;
    @JsonProperty("reasons")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> reasons;
}
