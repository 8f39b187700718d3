/*
 * Volume in a consistency group with name, uuid and provisioning options bound from
 * provisioning_options.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ConsistencyGroupVolumes {

    private String name;

    private String uuid;

    @JsonProperty("provisioning_options")
    private ConsistencyGroupProvisioningOptions3 provisioningOptions;
}
