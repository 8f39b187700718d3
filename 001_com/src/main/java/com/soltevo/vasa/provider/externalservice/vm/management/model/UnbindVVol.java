/*
 * Request model carrying a vcGuid, a hostGuid, a list of VVolHandle entries and an unbindContext,
 * mapped by Jackson to the JSON keys named by the four constants. The handle list can be replaced
 * whole through vVolHandles or setvVolHandles, or grown one element at a time with
 * addVVolHandlesItem, which creates the list on first use. A list passed in is stored by
 * reference, so the caller and this object share it. equals, hashCode and toString include the
 * list, relying on the list's own methods and on each VVolHandle's.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Key order on output: vcGuid, hostGuid, vVolHandles, unbindContext.
 */
@JsonPropertyOrder({
        UnbindVVol.JSON_PROPERTY_VC_GUID,
        UnbindVVol.JSON_PROPERTY_HOST_GUID,
        UnbindVVol.JSON_PROPERTY_V_VOL_HANDLES,
        UnbindVVol.JSON_PROPERTY_UNBIND_CONTEXT
})

public class UnbindVVol {
    public static final String JSON_PROPERTY_VC_GUID = "vcGuid";
    public static final String JSON_PROPERTY_HOST_GUID = "hostGuid";
    public static final String JSON_PROPERTY_V_VOL_HANDLES = "vVolHandles";
    public static final String JSON_PROPERTY_UNBIND_CONTEXT = "unbindContext";
    private String vcGuid;
    private String hostGuid;
    // Starts null rather than empty, so an instance never given handles writes vVolHandles as null
    // or drops it per the mapper's inclusion default, never as an empty array.
    private List<VVolHandle> vVolHandles = null;
    private String unbindContext;

    /**
     * Get vcGuid
     *
     * @return vcGuid
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_VC_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVcGuid() {
        return vcGuid;
    }

    public UnbindVVol vcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
        return this;
    }

    public void setVcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
    }

    /**
     * Get hostGuid
     *
     * @return hostGuid
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_HOST_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getHostGuid() {
        return hostGuid;
    }

    public UnbindVVol hostGuid(String hostGuid) {
        this.hostGuid = hostGuid;
        return this;
    }

    public void setHostGuid(String hostGuid) {
        this.hostGuid = hostGuid;
    }

    /**
     * Get vVolHandles
     *
     * @return vVolHandles
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_V_VOL_HANDLES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<VVolHandle> getvVolHandles() {
        return vVolHandles;
    }

    // Replaces the whole list, discarding items added before; passing null returns the field to
    // unset.
    public UnbindVVol vVolHandles(List<VVolHandle> vVolHandles) {
        this.vVolHandles = vVolHandles;
        return this;
    }

    public UnbindVVol addVVolHandlesItem(VVolHandle vVolHandlesItem) {
        // Creates an ArrayList on first use so adding to a fresh instance works; if a list was
        // supplied earlier, items go into that shared list, and an unmodifiable one such as from
        // List.of throws UnsupportedOperationException here.
        if (this.vVolHandles == null) {
            this.vVolHandles = new ArrayList<>();
        }
        // Appends in call order; a null item is stored as given when the list is the ArrayList
        // made above.
        this.vVolHandles.add(vVolHandlesItem);
        return this;
    }

    public void setvVolHandles(List<VVolHandle> vVolHandles) {
        this.vVolHandles = vVolHandles;
    }

    /**
     * Get unbindContext
     *
     * @return unbindContext
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_UNBIND_CONTEXT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getUnbindContext() {
        return unbindContext;
    }

    public UnbindVVol unbindContext(String unbindContext) {
        this.unbindContext = unbindContext;
        return this;
    }

    public void setUnbindContext(String unbindContext) {
        this.unbindContext = unbindContext;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UnbindVVol unbindVVol = (UnbindVVol) o;
        // List equality runs element by element in order, so the same handles in another order, or
        // a null list against an empty one, make two instances unequal.
        return Objects.equals(this.vcGuid, unbindVVol.vcGuid) &&
                Objects.equals(this.hostGuid, unbindVVol.hostGuid) &&
                Objects.equals(this.vVolHandles, unbindVVol.vVolHandles) &&
                Objects.equals(this.unbindContext, unbindVVol.unbindContext);
    }

    @Override
    public int hashCode() {
        // Hash includes the list's hash, which depends on every handle, so changing the list
        // changes this object's hash.
        return Objects.hash(vcGuid, hostGuid, vVolHandles, unbindContext);
    }

    @Override
    public java.lang.String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class UnbindVVol {\n");

        sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
        sb.append("    hostGuid: ").append(toIndentedString(hostGuid)).append("\n");
        // Prints the list through its own toString, which uses each VVolHandle's toString; any
        // newlines in that text get the extra indent.
        sb.append("    vVolHandles: ").append(toIndentedString(vVolHandles)).append("\n");
        sb.append("    unbindContext: ").append(toIndentedString(unbindContext)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
