/*
 * Carries a list of Licenses together with the cluster address and the two UUIDs that identify
 * where it applies, mapped to snake_case JSON keys through the constants below. Fields are set
 * either through chaining methods that return this or through plain setters, and are read back
 * through getters that hold the Jackson annotations. equals, hashCode and toString each cover the
 * same four fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Cluster licenses data.
 */
@JsonPropertyOrder({
        ClusterLicenses.JSON_PROPERTY_CLUSTER_IP,
        ClusterLicenses.JSON_PROPERTY_CLUSTER_UUID,
        ClusterLicenses.JSON_PROPERTY_STORAGE_ARRAY_UUID,
        ClusterLicenses.JSON_PROPERTY_LICENSES
})
public class ClusterLicenses {
    public static final String JSON_PROPERTY_CLUSTER_IP = "cluster_ip";
    private String clusterIp;

    public static final String JSON_PROPERTY_CLUSTER_UUID = "cluster_uuid";
    // Both identifiers are java.util.UUID, so a JSON string that is not a valid UUID fails
    // deserialization rather than being stored as text.
    private UUID clusterUuid;

    public static final String JSON_PROPERTY_STORAGE_ARRAY_UUID = "storage_array_uuid";
    private UUID storageArrayUuid;

    public static final String JSON_PROPERTY_LICENSES = "licenses";
    // Null until set or until addLicensesItem first runs, so readers must check for null before
    // iterating.
    private List<Licenses> licenses = null;


    public ClusterLicenses clusterIp(String clusterIp) {

        this.clusterIp = clusterIp;
        return this;
    }

    /**
     * Get clusterIp
     *
     * @return clusterIp
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CLUSTER_IP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getClusterIp() {
        return clusterIp;
    }


    public void setClusterIp(String clusterIp) {
        this.clusterIp = clusterIp;
    }


    public ClusterLicenses clusterUuid(UUID clusterUuid) {

        this.clusterUuid = clusterUuid;
        return this;
    }

    /**
     * Get clusterUuid
     *
     * @return clusterUuid
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CLUSTER_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getClusterUuid() {
        return clusterUuid;
    }


    public void setClusterUuid(UUID clusterUuid) {
        this.clusterUuid = clusterUuid;
    }


    public ClusterLicenses storageArrayUuid(UUID storageArrayUuid) {

        this.storageArrayUuid = storageArrayUuid;
        return this;
    }

    /**
     * Get storageArrayUuid
     *
     * @return storageArrayUuid
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getStorageArrayUuid() {
        return storageArrayUuid;
    }


    public void setStorageArrayUuid(UUID storageArrayUuid) {
        this.storageArrayUuid = storageArrayUuid;
    }


    // Stores the given list by reference, so later additions through addLicensesItem go into that
    // same list object.
    public ClusterLicenses licenses(List<Licenses> licenses) {

        this.licenses = licenses;
        return this;
    }

    // Creates an ArrayList only when the field is still null, then appends and returns this, so
    // new ClusterLicenses().addLicensesItem(a).addLicensesItem(b) ends with a two-element list
    // holding a then b.
    public ClusterLicenses addLicensesItem(Licenses licensesItem) {
        if (this.licenses == null) {
            this.licenses = new ArrayList<>();
        }
        this.licenses.add(licensesItem);
        return this;
    }

    /**
     * Get licenses
     *
     * @return licenses
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LICENSES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<Licenses> getLicenses() {
        // Returns the live list, not a copy, so changes made by the caller show up in this object.
        return licenses;
    }


    public void setLicenses(List<Licenses> licenses) {
        this.licenses = licenses;
    }


    // Equality needs the same runtime class and all four fields equal under Objects.equals; a null
    // licence list and an empty one count as different.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterLicenses clusterLicenses = (ClusterLicenses) o;
        return Objects.equals(this.clusterIp, clusterLicenses.clusterIp) &&
                Objects.equals(this.clusterUuid, clusterLicenses.clusterUuid) &&
                Objects.equals(this.storageArrayUuid, clusterLicenses.storageArrayUuid) &&
                Objects.equals(this.licenses, clusterLicenses.licenses);
    }

    // Uses the same four fields as equals, so equal objects hash alike; changing a field
    // afterwards changes the hash.
    @Override
    public int hashCode() {
        return Objects.hash(clusterIp, clusterUuid, storageArrayUuid, licenses);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterLicenses {\n");
        sb.append("    clusterIp: ").append(toIndentedString(clusterIp)).append("\n");
        sb.append("    clusterUuid: ").append(toIndentedString(clusterUuid)).append("\n");
        sb.append("    storageArrayUuid: ").append(toIndentedString(storageArrayUuid)).append("\n");
        sb.append("    licenses: ").append(toIndentedString(licenses)).append("\n");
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
        // Each line break in a nested value gains four spaces, so the lines of a multi-line
        // licence dump stay indented beneath the licenses label.
        return o.toString().replace("\n", "\n    ");
    }

}
