/*
 * Records which NFS protocol versions are enabled on a cluster as two nullable Boolean flags,
 * mapped to JSON through the shared key constants and held in a cluster response's nfs options
 * field.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * ClusterResponseNfsOptions
 */

@JsonPropertyOrder({ ClusterResponseNfsOptions.JSON_PROPERTY_NFSV3_ENABLED,
        ClusterResponseNfsOptions.JSON_PROPERTY_NFSV41_ENABLED })

public class ClusterResponseNfsOptions {
    public static final String JSON_PROPERTY_NFSV3_ENABLED = "nfsv3_enabled";
    // A boxed Boolean has three states: true, false, or null when the key was absent. Unboxing a
    // null into a boolean throws NullPointerException, so check for null or test with
    // Boolean.TRUE.equals.
    private Boolean nfsv3Enabled;

    public static final String JSON_PROPERTY_NFSV41_ENABLED = "nfsv41_enabled";
    private Boolean nfsv41Enabled;

    public ClusterResponseNfsOptions nfsv3Enabled(Boolean nfsv3Enabled) {

        // Returns this so both flags can be set in one chain, e.g.
        // nfsv3Enabled(false).nfsv41Enabled(true).
        this.nfsv3Enabled = nfsv3Enabled;
        return this;
    }

    /**
     * Specifies whether nfs version 3 is enabled on the Cluster.
     * 
     * @return nfsv3Enabled
     **/
    @Nullable
    @ApiModelProperty(example = "false", value = "Specifies whether nfs version 3 is enabled on the Cluster.")

    @JsonProperty(JSON_PROPERTY_NFSV3_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getNfsv3Enabled() {
        return nfsv3Enabled;
    }

    public void setNfsv3Enabled(Boolean nfsv3Enabled) {
        this.nfsv3Enabled = nfsv3Enabled;
    }

    public ClusterResponseNfsOptions nfsv41Enabled(Boolean nfsv41Enabled) {

        this.nfsv41Enabled = nfsv41Enabled;
        return this;
    }

    /**
     * Specifies whether nfs version 4.1 is enabled on the Cluster.
     * 
     * @return nfsv41Enabled
     **/
    @Nullable
    @ApiModelProperty(example = "true", value = "Specifies whether nfs version 4.1 is enabled on the Cluster.")

    @JsonProperty(JSON_PROPERTY_NFSV41_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getNfsv41Enabled() {
        return nfsv41Enabled;
    }

    public void setNfsv41Enabled(Boolean nfsv41Enabled) {
        this.nfsv41Enabled = nfsv41Enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterResponseNfsOptions clusterResponseNfsOptions = (ClusterResponseNfsOptions) o;
        // Null and false are different here, so an object whose flag was never set does not equal
        // one set to false.
        return Objects.equals(this.nfsv3Enabled, clusterResponseNfsOptions.nfsv3Enabled)
                && Objects.equals(this.nfsv41Enabled, clusterResponseNfsOptions.nfsv41Enabled);
    }

    @Override
    public int hashCode() {
        // Hashes both flags that equals compares, keeping the two methods consistent.
        return Objects.hash(nfsv3Enabled, nfsv41Enabled);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterResponseNfsOptions {\n");

        // Each flag prints as true, false or null under the class header.
        sb.append("    nfsv3Enabled: ").append(toIndentedString(nfsv3Enabled)).append("\n");
        sb.append("    nfsv41Enabled: ").append(toIndentedString(nfsv41Enabled)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }

}
