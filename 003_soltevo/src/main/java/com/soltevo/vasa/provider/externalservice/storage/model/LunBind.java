/*
 * Holds the four string values of a LunBind, protocolEndpointPath, vvolPath,
 * protocolEndpointIdentifier and secondaryLun, as a mutable bean that Jackson reads and writes by
 * the keys in its JSON_PROPERTY_* constants. Each field is read through an annotated getter and
 * written through either a fluent method that returns this or a plain setter. The class-level
 * order list fixes key order on output, and equals, hashCode and toString all cover the same four
 * fields, so a new field needs adding to each.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * LunBind
 */
@JsonPropertyOrder({ LunBind.JSON_PROPERTY_PROTOCOL_ENDPOINT_PATH, LunBind.JSON_PROPERTY_VVOL_PATH,
        LunBind.JSON_PROPERTY_PROTOCOL_ENDPOINT_IDENTIFIER, LunBind.JSON_PROPERTY_SECONDARY_LUN })
public class LunBind {
    // All four keys match their Java field names, so the JSON body uses camelCase such as
    // protocolEndpointPath.
    public static final String JSON_PROPERTY_PROTOCOL_ENDPOINT_PATH = "protocolEndpointPath";
    private String protocolEndpointPath;

    public static final String JSON_PROPERTY_VVOL_PATH = "vvolPath";
    private String vvolPath;

    public static final String JSON_PROPERTY_PROTOCOL_ENDPOINT_IDENTIFIER = "protocolEndpointIdentifier";
    private String protocolEndpointIdentifier;

    public static final String JSON_PROPERTY_SECONDARY_LUN = "secondaryLun";
    private String secondaryLun;

    // Writes the same field as setProtocolEndpointPath but returns this, so a binding can be built
    // in one chain, e.g. new LunBind().protocolEndpointPath(p).vvolPath(v). The other three fluent
    // methods work the same way.
    public LunBind protocolEndpointPath(String protocolEndpointPath) {

        this.protocolEndpointPath = protocolEndpointPath;
        return this;
    }

    /**
     * Get protocolEndpointPath
     * 
     * @return protocolEndpointPath
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PROTOCOL_ENDPOINT_PATH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getProtocolEndpointPath() {
        return protocolEndpointPath;
    }

    public void setProtocolEndpointPath(String protocolEndpointPath) {
        this.protocolEndpointPath = protocolEndpointPath;
    }

    public LunBind vvolPath(String vvolPath) {

        this.vvolPath = vvolPath;
        return this;
    }

    /**
     * Get vvolPath
     * 
     * @return vvolPath
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_VVOL_PATH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVvolPath() {
        return vvolPath;
    }

    public void setVvolPath(String vvolPath) {
        this.vvolPath = vvolPath;
    }

    public LunBind protocolEndpointIdentifier(String protocolEndpointIdentifier) {

        this.protocolEndpointIdentifier = protocolEndpointIdentifier;
        return this;
    }

    /**
     * Get protocolEndpointIdentifier
     * 
     * @return protocolEndpointIdentifier
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PROTOCOL_ENDPOINT_IDENTIFIER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getProtocolEndpointIdentifier() {
        return protocolEndpointIdentifier;
    }

    public void setProtocolEndpointIdentifier(String protocolEndpointIdentifier) {
        this.protocolEndpointIdentifier = protocolEndpointIdentifier;
    }

    public LunBind secondaryLun(String secondaryLun) {

        this.secondaryLun = secondaryLun;
        return this;
    }

    /**
     * Get secondaryLun
     * 
     * @return secondaryLun
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SECONDARY_LUN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getSecondaryLun() {
        return secondaryLun;
    }

    // No setter here validates its input, so empty strings and null are stored as given.
    public void setSecondaryLun(String secondaryLun) {
        this.secondaryLun = secondaryLun;
    }

    /**
     * Return true if this LunBind object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass() comparison means a subclass instance never equals a LunBind, even with
        // the same four values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LunBind lunBind = (LunBind) o;
        // Compares the four strings with Objects.equals, so the match is exact and case-sensitive,
        // and two unset fields count as equal.
        return Objects.equals(this.protocolEndpointPath, lunBind.protocolEndpointPath) &&
                Objects.equals(this.vvolPath, lunBind.vvolPath) &&
                Objects.equals(this.protocolEndpointIdentifier, lunBind.protocolEndpointIdentifier) &&
                Objects.equals(this.secondaryLun, lunBind.secondaryLun);
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields equals compares, so equal bindings hash alike; setting any
        // field afterwards changes the hash code.
        return Objects.hash(protocolEndpointPath, vvolPath, protocolEndpointIdentifier, secondaryLun);
    }

    @Override
    public String toString() {
        // Produces one line per field in declaration order; an unset field shows as null.
        StringBuilder sb = new StringBuilder();
        sb.append("class LunBind {\n");
        sb.append("    protocolEndpointPath: ").append(toIndentedString(protocolEndpointPath)).append("\n");
        sb.append("    vvolPath: ").append(toIndentedString(vvolPath)).append("\n");
        sb.append("    protocolEndpointIdentifier: ").append(toIndentedString(protocolEndpointIdentifier)).append("\n");
        sb.append("    secondaryLun: ").append(toIndentedString(secondaryLun)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Example: a value "a\nb" prints as "a\n    b", keeping a multi-line string indented under
        // its label.
        return o.toString().replace("\n", "\n    ");
    }

}
