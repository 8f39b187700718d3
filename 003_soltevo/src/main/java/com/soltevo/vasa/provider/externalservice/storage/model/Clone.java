/*
 * Carries clone details as a Jackson-mapped data holder: a boolean flag plus references to a
 * parent SvmConcise and a parent Volume. Values are set through chainable methods or plain setters
 * and read through getters bound to the constant keys. equals, hashCode and toString cover the
 * same three fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Clone
 */
@JsonPropertyOrder({ Clone.JSON_PROPERTY_IS_FLEXCLONE, Clone.JSON_PROPERTY_PARENT_SVM, Clone.JSON_PROPERTY_PARENT_VOLUME })
public class Clone {
    // These constants supply the JSON keys, all in snake_case, for both the property order and
    // each getter's @JsonProperty.
    public static final String JSON_PROPERTY_IS_FLEXCLONE = "is_flexclone";
    private Boolean isFlexclone;

    public static final String JSON_PROPERTY_PARENT_SVM = "parent_svm";
    private SvmConcise parentSvm;

    public static final String JSON_PROPERTY_PARENT_VOLUME = "parent_volume";
    private Volume parentVolume;

    // Leaves all three fields null so Jackson can instantiate the class and then fill only the
    // keys present.
    public Clone() {
    }

    // The JSON key is fixed by the getter's @JsonProperty, so the names isFlexclone and
    // getIsFlexclone do not decide the key is_flexclone.
    public Clone isFlexclone(Boolean isFlexclone) {
        this.isFlexclone = isFlexclone;
        return this;
    }

    /**
     * Get isFlexclone
     * 
     * @return isFlexclone
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IS_FLEXCLONE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getIsFlexclone() {
        return isFlexclone;
    }

    public void setIsFlexclone(Boolean isFlexclone) {
        this.isFlexclone = isFlexclone;
    }

    // Stores the reference as given, so the nested object is shared and later changes to it show
    // through this instance.
    public Clone parentSvm(SvmConcise parentSvm) {
        this.parentSvm = parentSvm;
        return this;
    }

    /**
     * Get parentSvm
     * 
     * @return parentSvm
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PARENT_SVM)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public SvmConcise getParentSvm() {
        return parentSvm;
    }

    public void setParentSvm(SvmConcise parentSvm) {
        this.parentSvm = parentSvm;
    }

    public Clone parentVolume(Volume parentVolume) {
        this.parentVolume = parentVolume;
        return this;
    }

    /**
     * Get parentVolume
     * 
     * @return parentVolume
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PARENT_VOLUME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Volume getParentVolume() {
        return parentVolume;
    }

    public void setParentVolume(Volume parentVolume) {
        this.parentVolume = parentVolume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Clone clone = (Clone) o;
        // Nested objects are compared with their own equals, so whether two clones match depends
        // on how SvmConcise and Volume define equality.
        return Objects.equals(this.isFlexclone, clone.isFlexclone)
                && Objects.equals(this.parentSvm, clone.parentSvm)
                && Objects.equals(this.parentVolume, clone.parentVolume);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals, so equal instances get equal hash codes as
        // long as the nested types keep that rule too.
        return Objects.hash(isFlexclone, parentSvm, parentVolume);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Clone {\n");

        sb.append("    isFlexclone: ").append(toIndentedString(isFlexclone)).append("\n");
        sb.append("    parentSvm: ").append(toIndentedString(parentSvm)).append("\n");
        sb.append("    parentVolume: ").append(toIndentedString(parentVolume)).append("\n");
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
        // Re-indents a nested object's multi-line text by four spaces so it lines up under its
        // field name.
        return o.toString().replace("\n", "\n    ");
    }
}
