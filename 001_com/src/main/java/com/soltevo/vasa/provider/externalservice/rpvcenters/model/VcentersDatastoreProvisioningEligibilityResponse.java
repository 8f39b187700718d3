/*
 * Holds the answer to a datastore provisioning eligibility query as a Jackson-mapped bean: a
 * required yes/no flag, four optional lists and a list of free-text reasons. Callers build it with
 * the fluent methods, which assign a value and return the same instance so calls can chain, or
 * with the setters, or by reading JSON. The add*Item methods grow a list one element at a time.
 * JSON key names live in the public constants, which both the property-order annotation and each
 * getter's @JsonProperty reference, so a key is renamed in one place. equals, hashCode and
 * toString all cover the same six fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Keys are written in this listed order, is_eligible first and reasons last; Jackson writes any
 * property not listed here after the listed ones.
 */
@JsonPropertyOrder({
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_IS_ELIGIBLE,
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_ELIGIBLE_SVMS,
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_ELIGIBLE_DATASTORE_TYPES,
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_SUPPORTED_DATASTORE_PROTOCOLS,
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_METADATA,
  VcentersDatastoreProvisioningEligibilityResponse.JSON_PROPERTY_REASONS
})
public class VcentersDatastoreProvisioningEligibilityResponse {
  public static final String JSON_PROPERTY_IS_ELIGIBLE = "is_eligible";
  // Boxed, so an absent value stays null rather than false; the getter's ALWAYS inclusion writes
  // it even then, as "is_eligible": null.
  private Boolean isEligible;

  public static final String JSON_PROPERTY_ELIGIBLE_SVMS = "eligible_svms";
  // Starts null, not empty, and so do the other list fields below. Under Jackson's default
  // inclusion a list never touched is written as null rather than [], and equals treats null and
  // an empty list as different.
  private List<VcentersDatastoreProvisioningEligibleSvm> eligibleSvms = null;

  public static final String JSON_PROPERTY_ELIGIBLE_DATASTORE_TYPES = "eligible_datastore_types";
  private List<VcentersSupportedDatastoreType> eligibleDatastoreTypes = null;

  public static final String JSON_PROPERTY_SUPPORTED_DATASTORE_PROTOCOLS = "supported_datastore_protocols";
  private List<VcentersDatastoreProtocol> supportedDatastoreProtocols = null;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  private List<VcentersDatastoreProvisioningEligibilityMetadataProperties> metadata = null;

  public static final String JSON_PROPERTY_REASONS = "reasons";
  private List<String> reasons = null;

  public VcentersDatastoreProvisioningEligibilityResponse() { 
  }

  // Fluent form of setIsEligible, so new
  // VcentersDatastoreProvisioningEligibilityResponse().isEligible(false).addReasonsItem("r")
  // builds and fills one instance in a single chain.
  public VcentersDatastoreProvisioningEligibilityResponse isEligible(Boolean isEligible) {
    
    this.isEligible = isEligible;
    return this;
  }

   /**
   * Indicates whether the datastore provisioning is allowed on the given managed object
   * @return isEligible
  **/
  @ApiModelProperty(example = "true", required = true, value = "Indicates whether the datastore provisioning is allowed on the given managed object")
  @JsonProperty(JSON_PROPERTY_IS_ELIGIBLE)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public Boolean getIsEligible() {
    // Marked required and always included, unlike the list getters, whose USE_DEFAULTS inclusion
    // follows whatever the ObjectMapper is configured with.
    return isEligible;
  }


  public void setIsEligible(Boolean isEligible) {
    this.isEligible = isEligible;
  }


  // Keeps the caller's list reference without copying it, so later changes to that list show here
  // and addEligibleSvmsItem appends into the caller's list; if that list is unmodifiable, the
  // later add throws UnsupportedOperationException.
  public VcentersDatastoreProvisioningEligibilityResponse eligibleSvms(List<VcentersDatastoreProvisioningEligibleSvm> eligibleSvms) {
    
    this.eligibleSvms = eligibleSvms;
    return this;
  }

  public VcentersDatastoreProvisioningEligibilityResponse addEligibleSvmsItem(VcentersDatastoreProvisioningEligibleSvm eligibleSvmsItem) {
    // Creates the list on the first add, so an instance that starts at null can be filled item by
    // item; after eligibleSvms(null) the next add starts a fresh ArrayList.
    if (this.eligibleSvms == null) {
      this.eligibleSvms = new ArrayList<>();
    }
    // Duplicates and null items are appended as given; nothing checks them.
    this.eligibleSvms.add(eligibleSvmsItem);
    return this;
  }

   /**
   * Get eligibleSvms
   * @return eligibleSvms
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ELIGIBLE_SVMS)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersDatastoreProvisioningEligibleSvm> getEligibleSvms() {
    return eligibleSvms;
  }


  public void setEligibleSvms(List<VcentersDatastoreProvisioningEligibleSvm> eligibleSvms) {
    this.eligibleSvms = eligibleSvms;
  }


  // Same reference-keeping behaviour as eligibleSvms(...): the passed list becomes the field
  // itself.
  public VcentersDatastoreProvisioningEligibilityResponse eligibleDatastoreTypes(List<VcentersSupportedDatastoreType> eligibleDatastoreTypes) {
    
    this.eligibleDatastoreTypes = eligibleDatastoreTypes;
    return this;
  }

  public VcentersDatastoreProvisioningEligibilityResponse addEligibleDatastoreTypesItem(VcentersSupportedDatastoreType eligibleDatastoreTypesItem) {
    if (this.eligibleDatastoreTypes == null) {
      this.eligibleDatastoreTypes = new ArrayList<>();
    }
    this.eligibleDatastoreTypes.add(eligibleDatastoreTypesItem);
    return this;
  }

   /**
   * Get eligibleDatastoreTypes
   * @return eligibleDatastoreTypes
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ELIGIBLE_DATASTORE_TYPES)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersSupportedDatastoreType> getEligibleDatastoreTypes() {
    return eligibleDatastoreTypes;
  }


  public void setEligibleDatastoreTypes(List<VcentersSupportedDatastoreType> eligibleDatastoreTypes) {
    this.eligibleDatastoreTypes = eligibleDatastoreTypes;
  }


  // Nothing in this class derives this list from eligibleDatastoreTypes or checks the two against
  // each other; it holds whatever was set or read.
  public VcentersDatastoreProvisioningEligibilityResponse supportedDatastoreProtocols(List<VcentersDatastoreProtocol> supportedDatastoreProtocols) {
    
    this.supportedDatastoreProtocols = supportedDatastoreProtocols;
    return this;
  }

  public VcentersDatastoreProvisioningEligibilityResponse addSupportedDatastoreProtocolsItem(VcentersDatastoreProtocol supportedDatastoreProtocolsItem) {
    if (this.supportedDatastoreProtocols == null) {
      this.supportedDatastoreProtocols = new ArrayList<>();
    }
    this.supportedDatastoreProtocols.add(supportedDatastoreProtocolsItem);
    return this;
  }

   /**
   * protocols supported by datastore.Value of this field is based on field eligible_datastore_types.
   * @return supportedDatastoreProtocols
  **/
  @Nullable
  @ApiModelProperty(value = "protocols supported by datastore.Value of this field is based on field eligible_datastore_types.")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_DATASTORE_PROTOCOLS)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersDatastoreProtocol> getSupportedDatastoreProtocols() {
    return supportedDatastoreProtocols;
  }


  public void setSupportedDatastoreProtocols(List<VcentersDatastoreProtocol> supportedDatastoreProtocols) {
    this.supportedDatastoreProtocols = supportedDatastoreProtocols;
  }


  public VcentersDatastoreProvisioningEligibilityResponse metadata(List<VcentersDatastoreProvisioningEligibilityMetadataProperties> metadata) {
    
    this.metadata = metadata;
    return this;
  }

  public VcentersDatastoreProvisioningEligibilityResponse addMetadataItem(VcentersDatastoreProvisioningEligibilityMetadataProperties metadataItem) {
    if (this.metadata == null) {
      this.metadata = new ArrayList<>();
    }
    this.metadata.add(metadataItem);
    return this;
  }

   /**
   * Get metadata
   * @return metadata
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersDatastoreProvisioningEligibilityMetadataProperties> getMetadata() {
    return metadata;
  }


  public void setMetadata(List<VcentersDatastoreProvisioningEligibilityMetadataProperties> metadata) {
    this.metadata = metadata;
  }


  public VcentersDatastoreProvisioningEligibilityResponse reasons(List<String> reasons) {
    
    this.reasons = reasons;
    return this;
  }

  public VcentersDatastoreProvisioningEligibilityResponse addReasonsItem(String reasonsItem) {
    // Lazy creation, as for the other lists, so reasons can be added one by one starting from
    // null.
    if (this.reasons == null) {
      this.reasons = new ArrayList<>();
    }
    this.reasons.add(reasonsItem);
    return this;
  }

   /**
   * Get reasons
   * @return reasons
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REASONS)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReasons() {
    return reasons;
  }


  public void setReasons(List<String> reasons) {
    this.reasons = reasons;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals an instance of this class, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDatastoreProvisioningEligibilityResponse vcentersDatastoreProvisioningEligibilityResponse = (VcentersDatastoreProvisioningEligibilityResponse) o;
    // Lists compare element by element in order, so [a, b] and [b, a] differ; a null field equals
    // only a null field.
    return Objects.equals(this.isEligible, vcentersDatastoreProvisioningEligibilityResponse.isEligible) &&
        Objects.equals(this.eligibleSvms, vcentersDatastoreProvisioningEligibilityResponse.eligibleSvms) &&
        Objects.equals(this.eligibleDatastoreTypes, vcentersDatastoreProvisioningEligibilityResponse.eligibleDatastoreTypes) &&
        Objects.equals(this.supportedDatastoreProtocols, vcentersDatastoreProvisioningEligibilityResponse.supportedDatastoreProtocols) &&
        Objects.equals(this.metadata, vcentersDatastoreProvisioningEligibilityResponse.metadata) &&
        Objects.equals(this.reasons, vcentersDatastoreProvisioningEligibilityResponse.reasons);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, so equal objects hash alike. Changing a list after the
    // object is stored as a HashSet element or HashMap key changes its hash, and lookups can then
    // miss it.
    return Objects.hash(isEligible, eligibleSvms, eligibleDatastoreTypes, supportedDatastoreProtocols, metadata, reasons);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDatastoreProvisioningEligibilityResponse {\n");
    // Each value passes through toIndentedString, so a nested model's multi-line text stays
    // indented under its label.
    sb.append("    isEligible: ").append(toIndentedString(isEligible)).append("\n");
    sb.append("    eligibleSvms: ").append(toIndentedString(eligibleSvms)).append("\n");
    sb.append("    eligibleDatastoreTypes: ").append(toIndentedString(eligibleDatastoreTypes)).append("\n");
    sb.append("    supportedDatastoreProtocols: ").append(toIndentedString(supportedDatastoreProtocols)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    reasons: ").append(toIndentedString(reasons)).append("\n");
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
    // Example: a nested value printing "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }", pushing every line after the first four spaces further right.
    return o.toString().replace("\n", "\n    ");
  }

}
