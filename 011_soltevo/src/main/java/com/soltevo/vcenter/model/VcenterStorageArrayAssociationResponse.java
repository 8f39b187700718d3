/*
 * Describes which storage arrays, as VcenterSvms entries, belong to the vCenter given by vcguid,
 * using the JSON keys storage_arrays and vcguid. The array list can be set at once or built one
 * item at a time. Bean validation cascades into each element. equals, hashCode and toString use
 * both fields.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class VcenterStorageArrayAssociationResponse   {
    /**
     * Null until set or first added to, so a JSON reply built without arrays carries a null
     * storage_arrays rather than an empty list.
     */
    @JsonProperty("storage_arrays")
    @Valid
    private List<VcenterSvms> storageArrays = null;

    @JsonProperty("vcguid")
    private String vcguid = null;

    /**
     * Keeps a reference to the caller's list, and later adds go into that same list.
     */
    public VcenterStorageArrayAssociationResponse storageArrays(List<VcenterSvms> storageArrays) {
        this.storageArrays = storageArrays;
        return this;
    }

    /**
     * Lazily creates an ArrayList on the first call, then appends. Duplicates and null items are
     * stored as given.
     */
    public VcenterStorageArrayAssociationResponse addStorageArraysItem(VcenterSvms storageArraysItem) {
        if (this.storageArrays == null) {
            this.storageArrays = new ArrayList<VcenterSvms>();
        }
        this.storageArrays.add(storageArraysItem);
        return this;
    }

    /**
     * Get storageArrays
     * @return storageArrays
     **/
    @ApiModelProperty(value = "")
    @Valid
    public List<VcenterSvms> getStorageArrays() {
        return storageArrays;
    }

    public void setStorageArrays(List<VcenterSvms> storageArrays) {
        this.storageArrays = storageArrays;
    }

    public VcenterStorageArrayAssociationResponse vcguid(String vcguid) {
        this.vcguid = vcguid;
        return this;
    }

    /**
     * Get vcguid
     * @return vcguid
     **/
    @ApiModelProperty(value = "")

    public String getVcguid() {
        return vcguid;
    }

    public void setVcguid(String vcguid) {
        this.vcguid = vcguid;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VcenterStorageArrayAssociationResponse vcenterStorageArrayAssociationResponse = (VcenterStorageArrayAssociationResponse) o;
        // The lists are compared position by position with VcenterSvms.equals, so a different
        // array order makes two responses unequal.
        return Objects.equals(this.storageArrays, vcenterStorageArrayAssociationResponse.storageArrays) &&
                Objects.equals(this.vcguid, vcenterStorageArrayAssociationResponse.vcguid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(storageArrays, vcguid);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VcenterStorageArrayAssociationResponse {\n");

        // Each VcenterSvms element's multi-line text is shifted four spaces so it appears nested
        // under the storageArrays label.
        sb.append("    storageArrays: ").append(toIndentedString(storageArrays)).append("\n");
        sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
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
