/*
 * Models an unbind parameter with a vcguid string, a host_uuid string, a list of VvolHandle
 * entries and an unbind context drawn from a three-value enum, serialized by Jackson in that key
 * order. The nested enum controls how the context looks in JSON: it writes its display text and
 * reads it back only on an exact match. Fields start null and are set by chaining methods or
 * setters, and the handle list can also grow one item at a time. equals, hashCode and toString
 * cover all four fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Unbind VVoL parameter
 **/

@JsonPropertyOrder({ "vcguid", "host_uuid", "vvol_handles", "unbind_context" })

public class UnbindVvol {
    public static final String JSON_PROPERTY_VCGUID = "vcguid";
    private String vcguid;

    public static final String JSON_PROPERTY_HOST_UUID = "host_uuid";
    private String hostUuid;

    public static final String JSON_PROPERTY_VVOL_HANDLES = "vvol_handles";
    // Null until it is set or first added to; under equals, null and an empty list are not equal.
    private List<VvolHandle> vvolHandles = null;

    /**
     * Unbind context
     */
    public enum UnbindContextEnum {
        /**
         * Each constant is paired with the exact text used on the wire, e.g. REBINDSTART is
         * written and read as RebindStart.
         */
        NORMAL("Normal"),

        REBINDSTART("RebindStart"),

        REBINDEND("RebindEnd");

        private String value;

        UnbindContextEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Jackson calls this creator to turn JSON text into a constant.
         */
        @JsonCreator
        public static UnbindContextEnum fromValue(String value) {
            // A linear scan with case-sensitive equals: "RebindEnd" returns REBINDEND, but
            // "rebindend" or "REBINDEND" match nothing.
            for (UnbindContextEnum b : UnbindContextEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Any text without a match, null included, ends here, so unknown context text cannot
            // be bound to this enum; the message quotes the rejected value.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_UNBIND_CONTEXT = "unbind_context";
    // Holds a constant or null, never raw text, so only the three known contexts can be stored
    // here.
    private UnbindContextEnum unbindContext;

    public UnbindVvol vcguid(String vcguid) {
        this.vcguid = vcguid;
        return this;
    }

    /**
     * Get vcguid
     * 
     * @return vcguid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_VCGUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVcguid() {
        return vcguid;
    }

    public void setVcguid(String vcguid) {
        this.vcguid = vcguid;
    }

    public UnbindVvol hostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
        return this;
    }

    /**
     * Get hostUuid
     * 
     * @return hostUuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_HOST_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    // Keeps the given list itself, so addVvolHandlesItem then appends to it, and that list must be
    // mutable.
    public UnbindVvol vvolHandles(List<VvolHandle> vvolHandles) {
        this.vvolHandles = vvolHandles;
        return this;
    }

    public UnbindVvol addVvolHandlesItem(VvolHandle vvolHandlesItem) {
        // The first add creates an ArrayList, and later adds reuse it.
        if (this.vvolHandles == null) {
            this.vvolHandles = new ArrayList<>();
        }
        this.vvolHandles.add(vvolHandlesItem);
        return this;
    }

    /**
     * Get vvolHandles
     * 
     * @return vvolHandles
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_VVOL_HANDLES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<VvolHandle> getVvolHandles() {
        return vvolHandles;
    }

    public void setVvolHandles(List<VvolHandle> vvolHandles) {
        this.vvolHandles = vvolHandles;
    }

    public UnbindVvol unbindContext(UnbindContextEnum unbindContext) {
        this.unbindContext = unbindContext;
        return this;
    }

    /**
     * Unbind context
     * 
     * @return unbindContext
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_UNBIND_CONTEXT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UnbindContextEnum getUnbindContext() {
        return unbindContext;
    }

    public void setUnbindContext(UnbindContextEnum unbindContext) {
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
        UnbindVvol unbindVvol = (UnbindVvol) o;
        // The enum compare comes down to identity because each constant is a single instance, and
        // the two handle lists must match in order.
        return Objects.equals(this.vcguid, unbindVvol.vcguid) && Objects.equals(this.hostUuid, unbindVvol.hostUuid)
                && Objects.equals(this.vvolHandles, unbindVvol.vvolHandles) && Objects.equals(this.unbindContext, unbindVvol.unbindContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vcguid, hostUuid, vvolHandles, unbindContext);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UnbindVvol {\n");

        sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
        sb.append("    hostUuid: ").append(toIndentedString(hostUuid)).append("\n");
        sb.append("    vvolHandles: ").append(toIndentedString(vvolHandles)).append("\n");
        // The enum prints through its toString, which gives its wire text such as RebindStart, not
        // the constant name.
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
