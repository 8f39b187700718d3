/*
 * Binds one LUN record to explicit JSON keys for Jackson, while Lombok @Data generates the
 * accessors, equals, hashCode and toString. Most keys are camelCase. The last two are snake_case
 * and are left out of written JSON when null.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class Lun {

    @JsonProperty("uuid")
    private String uuid;

    @JsonProperty("name")
    private String name;

    @JsonProperty("qos")
    private QOS qos;

    /**
     * Boxed Boolean, so an absent key stays null rather than false. The same holds for
     * isSecondary.
     */
    @JsonProperty("isThinProvisioned")
    private Boolean isThinProvisioned;

    @JsonProperty("sizeInMB")
    private Double sizeInMB;

    @JsonProperty("percentageUsed")
    private Double percentageUsed;

    @JsonProperty("volumeUUID")
    private String volumeUUID;

    @JsonProperty("storageArrayUUID")
    private String storageArrayUUID;

    @JsonProperty("lunType")
    private String lunType;

    @JsonProperty("sizeInBytes")
    private Long sizeInBytes;

    @JsonProperty("serialNumber")
    private String serialNumber;

    @JsonProperty("state")
    private String state;

    @JsonProperty("lunMapIgroups")
    private List<String> lunMapIgroups;

    @JsonProperty("isSecondary")
    private Boolean isSecondary;

    /**
     * NON_NULL drops this key from serialized output when the field is null. The availability zone
     * field below follows the same rule.
     */
    @JsonProperty("provisioning_options")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ProvisioningOptions provisioningOptions;

    @JsonProperty("storage_availability_zone")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private StorageAvailabilityZone storageAvailabilityZone;
}
