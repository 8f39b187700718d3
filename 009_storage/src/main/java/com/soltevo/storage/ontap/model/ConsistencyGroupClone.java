/*
 * Holds the three JSON fields of a consistency group clone request: the parent group, the volume
 * and the parent snapshot. Jackson maps each one by its @JsonProperty name, and each stays null
 * until set. The fluent methods assign a field and return the same instance so calls can be
 * chained, while the get/set pairs expose the same fields as bean properties. equals, hashCode and
 * toString all read these fields, and toString nests each child's text through toIndentedString.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Creates a clone of an existing consistency group from the
 * current contents or an existing Snapshot copy. 
 **/
@Schema(description = "Creates a clone of an existing consistency group from the current contents or an existing Snapshot copy. ")
public class ConsistencyGroupClone {
    @JsonProperty("parent_consistency_group")
    private ConsistencyGroupParentConsistencyGroup parentConsistencyGroup = null;

    @JsonProperty("volume")
    private ConsistencyGroupClone1Volume volume = null;

    /**
     * Optional source snapshot, which matches the class description's choice between cloning
     * current contents or an existing Snapshot copy.
     */
    @JsonProperty("parent_snapshot")
    private ConsistencyGroupClone1ParentSnapshot parentSnapshot = null;

    /**
     * Stores the reference and returns this, so a caller can write new
     * ConsistencyGroupClone().parentConsistencyGroup(p).volume(v) in one expression.
     */
    public ConsistencyGroupClone parentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
        return this;
    }

    /**
     * Get parentConsistencyGroup
     * @return parentConsistencyGroup
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupParentConsistencyGroup getParentConsistencyGroup() {
        return parentConsistencyGroup;
    }

    public void setParentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
    }

    public ConsistencyGroupClone volume(ConsistencyGroupClone1Volume volume) {
        this.volume = volume;
        return this;
    }

    /**
     * Get volume
     * @return volume
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupClone1Volume getVolume() {
        return volume;
    }

    public void setVolume(ConsistencyGroupClone1Volume volume) {
        this.volume = volume;
    }

    public ConsistencyGroupClone parentSnapshot(ConsistencyGroupClone1ParentSnapshot parentSnapshot) {
        this.parentSnapshot = parentSnapshot;
        return this;
    }

    /**
     * Get parentSnapshot
     * @return parentSnapshot
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupClone1ParentSnapshot getParentSnapshot() {
        return parentSnapshot;
    }

    public void setParentSnapshot(ConsistencyGroupClone1ParentSnapshot parentSnapshot) {
        this.parentSnapshot = parentSnapshot;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ConsistencyGroupClone, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsistencyGroupClone consistencyGroupClone1 = (ConsistencyGroupClone) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances with no fields
        // set compare equal.
        return Objects.equals(this.parentConsistencyGroup, consistencyGroupClone1.parentConsistencyGroup) &&
                Objects.equals(this.parentSnapshot, consistencyGroupClone1.parentSnapshot) &&
                Objects.equals(this.volume, consistencyGroupClone1.volume);                
    }

    @Override
    public int hashCode() {
        // Only parentConsistencyGroup and volume are hashed. Equal objects still get equal hashes
        // because equals checks both, and instances that differ only in parentSnapshot share a
        // hash but are told apart by equals.
        return Objects.hash(parentConsistencyGroup, volume);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConsistencyGroupClone1 {\n");
        
        sb.append("    parentConsistencyGroup: ").append(toIndentedString(parentConsistencyGroup)).append("\n");
        sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
        sb.append("    parentSnapshot: ").append(toIndentedString(parentSnapshot)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null rather than calling toString on a null reference.
        if (o == null) {
            return "null";
        }
        // For example, a nested text "a\nb" becomes "a\n    b", so its later lines sit under the
        // field label.
        return o.toString().replace("\n", "\n    ");
    }
}
