/*
 * A mutable Jackson bean of three string fields, read from and written to JSON under snake_case
 * keys in a fixed order. Values can be set through chaining methods that return the instance or
 * through void setters; none of them validate input. Every getter uses Include.ALWAYS, so all
 * three keys are written even when null. equals, hashCode and toString cover the same three fields
 * and must be kept in step.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the key order on output, using the same constants that name the properties on the getters.
 */
@JsonPropertyOrder({
        VcentersMoveVvolRequestSource.JSON_PROPERTY_DATA_VVOL_UUID,
        VcentersMoveVvolRequestSource.JSON_PROPERTY_CONFIG_VVOL_UUID,
        VcentersMoveVvolRequestSource.JSON_PROPERTY_VM_NAME
})

public class VcentersMoveVvolRequestSource {
    // This key string is also used by the destination model for a different field set; each class
    // declares its own constant.
    public static final String JSON_PROPERTY_DATA_VVOL_UUID = "data_vvol_uuid";
    private String dataVvolUuid;

    public static final String JSON_PROPERTY_CONFIG_VVOL_UUID = "config_vvol_uuid";
    private String configVvolUuid;

    public static final String JSON_PROPERTY_VM_NAME = "vm_name";
    private String vmName;

    // Returns this so setters can chain, for example new
    // VcentersMoveVvolRequestSource().dataVvolUuid("x").vmName("y").
    public VcentersMoveVvolRequestSource dataVvolUuid(String dataVvolUuid) {
        this.dataVvolUuid = dataVvolUuid;
        return this;
    }

    /**
     * uuid of the data vVol that is being moved from source VM
     *
     * @return dataVvolUuid
     **/

    @ApiModelProperty(example = "edb5722d-f05f-433b-a2c1-526fee19f55b", required = true, value = "uuid of the data vVol that is being moved from source VM")
    @JsonProperty(JSON_PROPERTY_DATA_VVOL_UUID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getDataVvolUuid() {
        // Include.ALWAYS writes a null as "data_vvol_uuid": null; required = true is Swagger
        // documentation only.
        return dataVvolUuid;
    }

    public void setDataVvolUuid(String dataVvolUuid) {
        this.dataVvolUuid = dataVvolUuid;
    }

    public VcentersMoveVvolRequestSource configVvolUuid(String configVvolUuid) {
        this.configVvolUuid = configVvolUuid;
        return this;
    }

    /**
     * uuid of the config vVol of source VM
     *
     * @return configVvolUuid
     **/

    @ApiModelProperty(example = "6d5f9e4d-3c5a-4d4e-8d1f-7a6c5a6f7b8c", required = true, value = "uuid of the config vVol of source VM")
    @JsonProperty(JSON_PROPERTY_CONFIG_VVOL_UUID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getConfigVvolUuid() {
        return configVvolUuid;
    }

    public void setConfigVvolUuid(String configVvolUuid) {
        this.configVvolUuid = configVvolUuid;
    }

    public VcentersMoveVvolRequestSource vmName(String vmName) {
        this.vmName = vmName;
        return this;
    }

    /**
     * source VM name
     *
     * @return vmName
     **/

    @ApiModelProperty(example = "WebServer-01", required = true, value = "source VM name")
    @JsonProperty(JSON_PROPERTY_VM_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality keeps subclass instances from comparing equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VcentersMoveVvolRequestSource vcentersMoveVvolRequestSource = (VcentersMoveVvolRequestSource) o;
        // Null-tolerant comparison over all three fields; two unset instances are equal.
        return Objects.equals(this.dataVvolUuid, vcentersMoveVvolRequestSource.dataVvolUuid)
                && Objects.equals(this.configVvolUuid, vcentersMoveVvolRequestSource.configVvolUuid)
                && Objects.equals(this.vmName, vcentersMoveVvolRequestSource.vmName);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances share a hash code.
        return Objects.hash(dataVvolUuid, configVvolUuid, vmName);
    }

    @Override
    public String toString() {
        // Multi-line text with one labelled line per field and null printed as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class VcentersMoveVvolRequestSource {\n");
        sb.append("    dataVvolUuid: ").append(toIndentedString(dataVvolUuid)).append("\n");
        sb.append("    configVvolUuid: ").append(toIndentedString(configVvolUuid)).append("\n");
        sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so nested values line up.
        return o.toString().replace("\n", "\n    ");
    }

}
