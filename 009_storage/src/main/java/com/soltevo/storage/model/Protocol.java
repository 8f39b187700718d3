/*
 * Lombok data holder of nullable per-protocol Boolean flags. The two NVMe flags use snake_case
 * JSON keys.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Protocol {

    private Boolean fcp;

    private Boolean iscsi;

    private Boolean nfs;

    private Boolean nfs3;

    private Boolean nfs41;

    @JsonProperty("nvme_tcp")
    private Boolean nvmeTcp;

    @JsonProperty("nvme_fc")
    private Boolean nvmeFc;
}
