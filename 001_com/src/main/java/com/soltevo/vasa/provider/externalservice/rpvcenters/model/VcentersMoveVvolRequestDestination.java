/*
 * A mutable Jackson bean of six string fields, read from and written to JSON under snake_case keys
 * in a fixed order. The chaining methods and the void setters both write the same fields, and
 * neither checks its input. Five of the getters carry Include.ALWAYS, so those keys appear in
 * output even when null, while vvol_name follows the mapper's default inclusion. equals, hashCode
 * and toString all cover the same six fields, so adding a field means updating each of them.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_VCGUID,
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_VM_UUID,
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_VM_NAME,
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_CONFIG_VVOL_UUID,
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_VVOL_NAME,
        VcentersMoveVvolRequestDestination.JSON_PROPERTY_DS_NAME
})

public class VcentersMoveVvolRequestDestination {
    // Shared by the order list above and the getter's @JsonProperty, so this string is the only
    // place the key "vcguid" is defined.
    public static final String JSON_PROPERTY_VCGUID = "vcguid";
    private String vcguid;

    public static final String JSON_PROPERTY_VM_UUID = "vm_uuid";
    private String vmUuid;

    public static final String JSON_PROPERTY_VM_NAME = "vm_name";
    private String vmName;

    public static final String JSON_PROPERTY_CONFIG_VVOL_UUID = "config_vvol_uuid";
    private String configVvolUuid;

    public static final String JSON_PROPERTY_VVOL_NAME = "vvol_name";
    private String vvolName;

    public static final String JSON_PROPERTY_DS_NAME = "ds_name";
    private String dsName;

    // Fluent setter that returns this so calls can chain, for example new
    // VcentersMoveVvolRequestDestination().vcguid("a").vmUuid("b"); null is stored as given.
    public VcentersMoveVvolRequestDestination vcguid(String vcguid) {
        this.vcguid = vcguid;
        return this;
    }

    /**
     * vcguid of destination vcenter
     *
     * @return vcguid
     **/

    @ApiModelProperty(example = "6d5f9e4d-3c5a-4d4e-8d1f-7a6c5a6f7b8c", required = true, value = "vcguid of destination vcenter")
    @JsonProperty(JSON_PROPERTY_VCGUID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getVcguid() {
        // With Include.ALWAYS a null value is still written, as "vcguid": null; required = true
        // only documents the field for Swagger and is not enforced here.
        return vcguid;
    }

    // Void counterpart of the fluent vcguid method; Jackson ties it to the same key because
    // annotations on the getter apply to the whole property.
    public void setVcguid(String vcguid) {
        this.vcguid = vcguid;
    }

    public VcentersMoveVvolRequestDestination vmUuid(String vmUuid) {
        this.vmUuid = vmUuid;
        return this;
    }

    /**
     * uuid of the destination VM
     *
     * @return vmUuid
     **/

    @ApiModelProperty(example = "7a6c5a6f-3c5a-4d4e-8d1f-6d5f9e4d7b8c", required = true, value = "uuid of the destination VM")
    @JsonProperty(JSON_PROPERTY_VM_UUID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getVmUuid() {
        return vmUuid;
    }

    public void setVmUuid(String vmUuid) {
        this.vmUuid = vmUuid;
    }

    public VcentersMoveVvolRequestDestination vmName(String vmName) {
        this.vmName = vmName;
        return this;
    }

    /**
     * name of the destination VM
     *
     * @return vmName
     **/

    @ApiModelProperty(example = "WebServer-02", required = true, value = "name of the destination VM")
    @JsonProperty(JSON_PROPERTY_VM_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public VcentersMoveVvolRequestDestination configVvolUuid(String configVvolUuid) {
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

    public VcentersMoveVvolRequestDestination vvolName(String vvolName) {
        this.vvolName = vvolName;
        return this;
    }

    /**
     * Name for the vVol on the destination VM
     *
     * @return vvolName
     **/

    @Nullable
    @ApiModelProperty(example = "vm2_vmdk", value = "Name for the vVol on the destination VM")
    @JsonProperty(JSON_PROPERTY_VVOL_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVvolName() {
        // vvol_name is the only field marked @Nullable, not required and left at USE_DEFAULTS, so
        // whether a null is dropped from output depends on the ObjectMapper's inclusion setting;
        // with Jackson's stock setting it is still written as null.
        return vvolName;
    }

    public void setVvolName(String vvolName) {
        this.vvolName = vvolName;
    }

    public VcentersMoveVvolRequestDestination dsName(String dsName) {
        this.dsName = dsName;
        return this;
    }

    /**
     * Name for the datastore of the destination VM
     *
     * @return dsName
     **/

    @ApiModelProperty(example = "vVolDS2", required = true, value = "Name for the datastore of the destination VM")
    @JsonProperty(JSON_PROPERTY_DS_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VcentersMoveVvolRequestDestination vcentersMoveVvolRequestDestination = (VcentersMoveVvolRequestDestination) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
        // equal.
        return Objects.equals(this.vcguid, vcentersMoveVvolRequestDestination.vcguid)
                && Objects.equals(this.vmUuid, vcentersMoveVvolRequestDestination.vmUuid)
                && Objects.equals(this.vmName, vcentersMoveVvolRequestDestination.vmName)
                && Objects.equals(this.configVvolUuid, vcentersMoveVvolRequestDestination.configVvolUuid)
                && Objects.equals(this.vvolName, vcentersMoveVvolRequestDestination.vvolName)
                && Objects.equals(this.dsName, vcentersMoveVvolRequestDestination.dsName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always hash alike; a field
        // added to one method must be added to the other.
        return Objects.hash(vcguid, vmUuid, vmName, configVvolUuid, vvolName, dsName);
    }

    @Override
    public String toString() {
        // Produces one line per field, for example "class VcentersMoveVvolRequestDestination {\n
        // vcguid: abc\n    vmUuid: null\n ... }", with nulls shown as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class VcentersMoveVvolRequestDestination {\n");
        sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
        sb.append("    vmUuid: ").append(toIndentedString(vmUuid)).append("\n");
        sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
        sb.append("    configVvolUuid: ").append(toIndentedString(configVvolUuid)).append("\n");
        sb.append("    vvolName: ").append(toIndentedString(vvolName)).append("\n");
        sb.append("    dsName: ").append(toIndentedString(dsName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text "null" instead of throwing on an unset field.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines so a multi-line value nests under its label; "a\nb" becomes
        // "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
