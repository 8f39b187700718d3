/*
 * Carries the cluster capacity figures that a cluster response holds in its capacity field: two
 * usage percentages and a storage efficiency ratio as Float, and five byte counts as BigDecimal.
 * As in the other models, each field is mapped to a JSON key through a JSON_PROPERTY constant
 * shared by @JsonPropertyOrder and @JsonProperty, has a fluent method and a setter, and stays null
 * until set. Nothing here computes or validates a value. Percentages, maxima and used amounts are
 * stored as received, so any relation between them is only whatever the sender put in.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * ClusterResponseCapacity
 */

@JsonPropertyOrder({ ClusterResponseCapacity.JSON_PROPERTY_LOGICAL_PERCENT,
        ClusterResponseCapacity.JSON_PROPERTY_PHYSICAL_PERCENT, ClusterResponseCapacity.JSON_PROPERTY_MAX_LOGICAL,
        ClusterResponseCapacity.JSON_PROPERTY_MAX_PHYSICAL, ClusterResponseCapacity.JSON_PROPERTY_USED_LOGICAL,
        ClusterResponseCapacity.JSON_PROPERTY_USED_PHYSICAL, ClusterResponseCapacity.JSON_PROPERTY_VOLUME_USED,
        ClusterResponseCapacity.JSON_PROPERTY_STORAGE_EFFICIENCY })

public class ClusterResponseCapacity {
    // The key constants also fix the output order, from logical_percent first to
    // storage_efficiency last, as listed in @JsonPropertyOrder.
    public static final String JSON_PROPERTY_LOGICAL_PERCENT = "logical_percent";
    // A Float keeps about seven significant decimal digits, so a sent 56.79 is stored as the
    // nearest float; Float.toString still prints it as 56.79.
    private Float logicalPercent;

    public static final String JSON_PROPERTY_PHYSICAL_PERCENT = "physical_percent";
    private Float physicalPercent;

    public static final String JSON_PROPERTY_MAX_LOGICAL = "max_logical";
    // BigDecimal keeps each byte count exact at any size, where a float would round large counts
    // and an int would overflow above about 2.1 billion.
    private BigDecimal maxLogical;

    public static final String JSON_PROPERTY_MAX_PHYSICAL = "max_physical";
    private BigDecimal maxPhysical;

    public static final String JSON_PROPERTY_USED_LOGICAL = "used_logical";
    private BigDecimal usedLogical;

    public static final String JSON_PROPERTY_USED_PHYSICAL = "used_physical";
    private BigDecimal usedPhysical;

    public static final String JSON_PROPERTY_VOLUME_USED = "volume_used";
    // Stored separately from usedLogical and usedPhysical; nothing here adds it up or checks it
    // against them.
    private BigDecimal volumeUsed;

    public static final String JSON_PROPERTY_STORAGE_EFFICIENCY = "storage_efficiency";
    // Unlike the two percent fields, this holds a ratio, as its example value of 0.28 shows, and
    // nothing limits its range.
    private Float storageEfficiency;

    public ClusterResponseCapacity logicalPercent(Float logicalPercent) {

        // Fluent form of setLogicalPercent. Each such method returns this, so a whole object can
        // be built in one chained expression, e.g. new
        // ClusterResponseCapacity().usedLogical(a).maxLogical(b).
        this.logicalPercent = logicalPercent;
        return this;
    }

    /**
     * Percentage of the logical cluster capacity that is used.
     * 
     * @return logicalPercent
     **/
    @Nullable
    @ApiModelProperty(example = "56.79", value = "Percentage of the logical cluster capacity that is used.")

    @JsonProperty(JSON_PROPERTY_LOGICAL_PERCENT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Float getLogicalPercent() {
        return logicalPercent;
    }

    public void setLogicalPercent(Float logicalPercent) {
        this.logicalPercent = logicalPercent;
    }

    public ClusterResponseCapacity physicalPercent(Float physicalPercent) {

        this.physicalPercent = physicalPercent;
        return this;
    }

    /**
     * Percentage of the physical cluster capacity that is used.
     * 
     * @return physicalPercent
     **/
    @Nullable
    @ApiModelProperty(example = "42.79", value = "Percentage of the physical cluster capacity that is used.")

    @JsonProperty(JSON_PROPERTY_PHYSICAL_PERCENT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Float getPhysicalPercent() {
        return physicalPercent;
    }

    public void setPhysicalPercent(Float physicalPercent) {
        this.physicalPercent = physicalPercent;
    }

    public ClusterResponseCapacity maxLogical(BigDecimal maxLogical) {

        // Stores the caller's BigDecimal reference; BigDecimal is immutable, so sharing it with
        // the caller cannot change this object afterwards.
        this.maxLogical = maxLogical;
        return this;
    }

    /**
     * The maximum logical provisioned capacity in bytes.
     * 
     * @return maxLogical
     **/
    @Nullable
    @ApiModelProperty(example = "45678911", value = "The maximum logical provisioned capacity in bytes.")

    @JsonProperty(JSON_PROPERTY_MAX_LOGICAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public BigDecimal getMaxLogical() {
        return maxLogical;
    }

    public void setMaxLogical(BigDecimal maxLogical) {
        this.maxLogical = maxLogical;
    }

    public ClusterResponseCapacity maxPhysical(BigDecimal maxPhysical) {

        this.maxPhysical = maxPhysical;
        return this;
    }

    /**
     * The maximum physical provisioned capacity in bytes.
     * 
     * @return maxPhysical
     **/
    @Nullable
    @ApiModelProperty(example = "25678911", value = "The maximum physical provisioned capacity in bytes.")

    @JsonProperty(JSON_PROPERTY_MAX_PHYSICAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public BigDecimal getMaxPhysical() {
        return maxPhysical;
    }

    public void setMaxPhysical(BigDecimal maxPhysical) {
        this.maxPhysical = maxPhysical;
    }

    public ClusterResponseCapacity usedLogical(BigDecimal usedLogical) {

        this.usedLogical = usedLogical;
        return this;
    }

    /**
     * The logical capacity used in bytes.
     * 
     * @return usedLogical
     **/
    @Nullable
    @ApiModelProperty(example = "45678911", value = "The logical capacity used in bytes.")

    @JsonProperty(JSON_PROPERTY_USED_LOGICAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public BigDecimal getUsedLogical() {
        return usedLogical;
    }

    public void setUsedLogical(BigDecimal usedLogical) {
        this.usedLogical = usedLogical;
    }

    public ClusterResponseCapacity usedPhysical(BigDecimal usedPhysical) {

        this.usedPhysical = usedPhysical;
        return this;
    }

    /**
     * The physical capacity used in bytes.
     * 
     * @return usedPhysical
     **/
    @Nullable
    @ApiModelProperty(example = "25678911", value = "The physical capacity used in bytes.")

    @JsonProperty(JSON_PROPERTY_USED_PHYSICAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public BigDecimal getUsedPhysical() {
        return usedPhysical;
    }

    public void setUsedPhysical(BigDecimal usedPhysical) {
        this.usedPhysical = usedPhysical;
    }

    public ClusterResponseCapacity volumeUsed(BigDecimal volumeUsed) {

        this.volumeUsed = volumeUsed;
        return this;
    }

    /**
     * The used capacity of all the volumes in bytes.
     * 
     * @return volumeUsed
     **/
    @Nullable
    @ApiModelProperty(example = "21299211", value = "The used capacity of all the volumes in bytes.")

    @JsonProperty(JSON_PROPERTY_VOLUME_USED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public BigDecimal getVolumeUsed() {
        return volumeUsed;
    }

    public void setVolumeUsed(BigDecimal volumeUsed) {
        this.volumeUsed = volumeUsed;
    }

    public ClusterResponseCapacity storageEfficiency(Float storageEfficiency) {

        this.storageEfficiency = storageEfficiency;
        return this;
    }

    /**
     * The ratio of cluster's storage_efficiency.
     * 
     * @return storageEfficiency
     **/
    @Nullable
    @ApiModelProperty(example = "0.28", value = "The ratio of cluster's storage_efficiency.")

    @JsonProperty(JSON_PROPERTY_STORAGE_EFFICIENCY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Float getStorageEfficiency() {
        return storageEfficiency;
    }

    public void setStorageEfficiency(Float storageEfficiency) {
        this.storageEfficiency = storageEfficiency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact same class means a subclass instance never equals a plain instance
        // of this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterResponseCapacity clusterResponseCapacity = (ClusterResponseCapacity) o;
        // Compares all eight fields with Objects.equals. For BigDecimal this also compares scale,
        // so a maximum of 100 and one of 100.0 are not equal even though compareTo treats them as
        // the same. For Float it compares bit patterns, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return Objects.equals(this.logicalPercent, clusterResponseCapacity.logicalPercent)
                && Objects.equals(this.physicalPercent, clusterResponseCapacity.physicalPercent)
                && Objects.equals(this.maxLogical, clusterResponseCapacity.maxLogical)
                && Objects.equals(this.maxPhysical, clusterResponseCapacity.maxPhysical)
                && Objects.equals(this.usedLogical, clusterResponseCapacity.usedLogical)
                && Objects.equals(this.usedPhysical, clusterResponseCapacity.usedPhysical)
                && Objects.equals(this.volumeUsed, clusterResponseCapacity.volumeUsed)
                && Objects.equals(this.storageEfficiency, clusterResponseCapacity.storageEfficiency);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields as equals. BigDecimal's hash also depends on scale, so 100
        // and 100.0 hash differently, which stays consistent with equals.
        return Objects.hash(logicalPercent, physicalPercent, maxLogical, maxPhysical, usedLogical, usedPhysical,
                volumeUsed, storageEfficiency);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterResponseCapacity {\n");

        // Numbers print with their own toString, so a BigDecimal keeps its scale (100.0 stays
        // 100.0), and one built with a large exponent can print in scientific notation such as
        // 1E+10.
        sb.append("    logicalPercent: ").append(toIndentedString(logicalPercent)).append("\n");
        sb.append("    physicalPercent: ").append(toIndentedString(physicalPercent)).append("\n");
        sb.append("    maxLogical: ").append(toIndentedString(maxLogical)).append("\n");
        sb.append("    maxPhysical: ").append(toIndentedString(maxPhysical)).append("\n");
        sb.append("    usedLogical: ").append(toIndentedString(usedLogical)).append("\n");
        sb.append("    usedPhysical: ").append(toIndentedString(usedPhysical)).append("\n");
        sb.append("    volumeUsed: ").append(toIndentedString(volumeUsed)).append("\n");
        sb.append("    storageEfficiency: ").append(toIndentedString(storageEfficiency)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null; since Float and BigDecimal text never contains a
        // line break, the replace below leaves these values unchanged.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
