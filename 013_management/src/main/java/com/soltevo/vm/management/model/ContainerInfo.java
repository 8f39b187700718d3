/*
 * Result of matching one container against a profile and size, with snake_case JSON names; the
 * service sums the sizes in MB.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class ContainerInfo {
    private String uuid;
    @JsonProperty("can_create_vvol")
    private Boolean canCreateVvol;
    @JsonProperty("available_size")
    private Long availableSize;
    @JsonProperty("total_size")
    private Long totalSize;
    @JsonProperty("unmatch_reason")
    private String unmatchReason;
}
