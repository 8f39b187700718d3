/*
 * Sizes as doubles with their unit. Null fields are left out when written, and unknown properties
 * are ignored when read.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Capacity {
    private Double size;
    private Double available;
    private Double used;
    private String unit;
    private Boolean thinProvisioned;
}
