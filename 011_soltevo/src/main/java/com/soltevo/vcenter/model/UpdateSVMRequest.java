/*
 * Carries a list of SvmMigration entries for the vCenter identified by vcguid, bound to the JSON
 * keys svm_details and vcguid. The list can be passed whole or grown item by item, and validation
 * cascades into each entry. equals, hashCode and toString cover both fields.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class UpdateSVMRequest   {
    @JsonProperty("svm_details")
    @Valid
    private List<SvmMigration> svmDetails = null;

    @JsonProperty("vcguid")
    private String vcguid = null;

    public UpdateSVMRequest svmDetails(List<SvmMigration> svmDetails) {
        this.svmDetails = svmDetails;
        return this;
    }

    /**
     * Creates the ArrayList on first use, then appends in call order. Adding the same entry twice
     * leaves two elements.
     */
    public UpdateSVMRequest addSvmDetailsItem(SvmMigration svmDetailsItem) {
        if (this.svmDetails == null) {
            this.svmDetails = new ArrayList<SvmMigration>();
        }
        this.svmDetails.add(svmDetailsItem);
        return this;
    }

    /**
     * Get svmDetails
     * @return svmDetails
     **/
    @ApiModelProperty(value = "")
    @Valid
    public List<SvmMigration> getSvmDetails() {
        return svmDetails;
    }

    public void setSvmDetails(List<SvmMigration> svmDetails) {
        this.svmDetails = svmDetails;
    }

    public UpdateSVMRequest vcguid(String vcguid) {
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
        UpdateSVMRequest updateSVMRequest = (UpdateSVMRequest) o;
        // The entry lists are compared in order by calling SvmMigration.equals, so the same
        // entries in a different order do not match.
        return Objects.equals(this.svmDetails, updateSVMRequest.svmDetails) &&
                Objects.equals(this.vcguid, updateSVMRequest.vcguid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(svmDetails, vcguid);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UpdateSVMRequest {\n");

        // The list's text is the bracketed toString of each SvmMigration. Their multi-line output
        // is indented four more spaces so it nests here.
        sb.append("    svmDetails: ").append(toIndentedString(svmDetails)).append("\n");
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
