/*
 * Result of an accessibility check: a nullable isAccessible flag and an error text.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DSandVMStatus {
    @JsonProperty("isAccessible")
    private Boolean isAccessible;
    private String error;
}
