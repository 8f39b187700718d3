/*
 * Holds the four string values of a LunExport, type, igroupUuid, igroupName and junctionPath, as a
 * mutable bean that Jackson reads and writes by the keys in its JSON_PROPERTY_* constants, in the
 * order the class-level list sets. Each field is written through either a chaining method that
 * returns this or a plain setter, and read through an annotated getter that may return null.
 * equals, hashCode and toString each cover all four fields, so a field added later needs all three
 * updated.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * LunExport
 */
@JsonPropertyOrder({ LunExport.JSON_PROPERTY_TYPE, LunExport.JSON_PROPERTY_IGROUP_UUID,
        LunExport.JSON_PROPERTY_IGROUP_NAME, LunExport.JSON_PROPERTY_JUNCTION_PATH })
public class LunExport {
    // The key is the plain word type; like the other three keys, it equals the Java field name.
    public static final String JSON_PROPERTY_TYPE = "type";
    private String type;

    public static final String JSON_PROPERTY_IGROUP_UUID = "igroupUuid";
    private String igroupUuid;

    public static final String JSON_PROPERTY_IGROUP_NAME = "igroupName";
    private String igroupName;

    public static final String JSON_PROPERTY_JUNCTION_PATH = "junctionPath";
    private String junctionPath;

    // Writes the same field as setType but returns this, so an export can be built in one chain,
    // e.g. new LunExport().type(t).junctionPath(p); the other fluent methods work the same way.
    public LunExport type(String type) {

        this.type = type;
        return this;
    }

    /**
     * Get type
     * 
     * @return type
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LunExport igroupUuid(String igroupUuid) {

        this.igroupUuid = igroupUuid;
        return this;
    }

    /**
     * Get igroupUuid
     * 
     * @return igroupUuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IGROUP_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIgroupUuid() {
        return igroupUuid;
    }

    public void setIgroupUuid(String igroupUuid) {
        this.igroupUuid = igroupUuid;
    }

    public LunExport igroupName(String igroupName) {

        this.igroupName = igroupName;
        return this;
    }

    /**
     * Get igroupName
     * 
     * @return igroupName
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IGROUP_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIgroupName() {
        return igroupName;
    }

    public void setIgroupName(String igroupName) {
        this.igroupName = igroupName;
    }

    public LunExport junctionPath(String junctionPath) {

        this.junctionPath = junctionPath;
        return this;
    }

    /**
     * Get junctionPath
     * 
     * @return junctionPath
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_JUNCTION_PATH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getJunctionPath() {
        return junctionPath;
    }

    public void setJunctionPath(String junctionPath) {
        this.junctionPath = junctionPath;
    }

    /**
     * Return true if this LunExport object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass() is compared, a subclass instance never equals a LunExport, even with
        // matching fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LunExport lunExport = (LunExport) o;
        // Each field goes through Objects.equals, so strings must match exactly and
        // case-sensitively, and a field unset on both sides counts as equal.
        return Objects.equals(this.type, lunExport.type) &&
                Objects.equals(this.igroupUuid, lunExport.igroupUuid) &&
                Objects.equals(this.igroupName, lunExport.igroupName) &&
                Objects.equals(this.junctionPath, lunExport.junctionPath);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal exports hash alike; changing a field later
        // changes the hash code.
        return Objects.hash(type, igroupUuid, igroupName, junctionPath);
    }

    @Override
    public String toString() {
        // One line per field in declaration order, with unset fields shown as null.
        StringBuilder sb = new StringBuilder();
        sb.append("class LunExport {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    igroupUuid: ").append(toIndentedString(igroupUuid)).append("\n");
        sb.append("    igroupName: ").append(toIndentedString(igroupName)).append("\n");
        sb.append("    junctionPath: ").append(toIndentedString(junctionPath)).append("\n");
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
        // Example: a junction path "x\ny" prints as "x\n    y", keeping its second line indented
        // under the label.
        return o.toString().replace("\n", "\n    ");
    }

}
