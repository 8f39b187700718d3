/*
 * A Jackson and Swagger annotated data holder for a discovery request body with two optional
 * properties: a Boolean flag and a nested VcentersDiscoverComponents object. Values go in through
 * chaining methods that return this, or through plain setters. They come out through getters,
 * which Jackson uses to write the snake_case names held in the constants. equals, hashCode and
 * toString all cover both fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * VcentersDiscoveryRequest
 */
@JsonPropertyOrder({
  // Jackson writes discover_all before discover_components no matter how the getters are ordered
  // in the class.
  VcentersDiscoveryRequest.JSON_PROPERTY_DISCOVER_ALL,
  VcentersDiscoveryRequest.JSON_PROPERTY_DISCOVER_COMPONENTS
})
public class VcentersDiscoveryRequest {
  public static final String JSON_PROPERTY_DISCOVER_ALL = "discover_all";
  private Boolean discoverAll;

  public static final String JSON_PROPERTY_DISCOVER_COMPONENTS = "discover_components";
  private VcentersDiscoverComponents discoverComponents;

  public VcentersDiscoveryRequest() { 
  }

  public VcentersDiscoveryRequest discoverAll(Boolean discoverAll) {
    this.discoverAll = discoverAll;
    return this;
  }

   /**
   * trigger discovery of all components i.e., storage backends,hosts,datastores,protection
   * @return discoverAll
  **/
  @Nullable
  @ApiModelProperty("trigger discovery of all components i.e., storage backends,hosts,datastores,protection")
  @JsonProperty(JSON_PROPERTY_DISCOVER_ALL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDiscoverAll() {
    // USE_DEFAULTS defers to the mapper's default inclusion, so whether a null flag is written or
    // omitted depends on how the ObjectMapper is configured.
    return discoverAll;
  }

  public void setDiscoverAll(Boolean discoverAll) {
    this.discoverAll = discoverAll;
  }

  public VcentersDiscoveryRequest discoverComponents(VcentersDiscoverComponents discoverComponents) {
    this.discoverComponents = discoverComponents;
    return this;
  }

   /**
   * Get discoverComponents
   * @return discoverComponents
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_DISCOVER_COMPONENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersDiscoverComponents getDiscoverComponents() {
    return discoverComponents;
  }

  public void setDiscoverComponents(VcentersDiscoverComponents discoverComponents) {
    this.discoverComponents = discoverComponents;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // a plain VcentersDiscoveryRequest, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDiscoveryRequest vcentersDiscoveryRequest = (VcentersDiscoveryRequest) o;
    return Objects.equals(this.discoverAll, vcentersDiscoveryRequest.discoverAll) &&
        Objects.equals(this.discoverComponents, vcentersDiscoveryRequest.discoverComponents);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null fields, and it hashes the same two fields equals compares, so
    // equal requests get equal hash codes.
    return Objects.hash(discoverAll, discoverComponents);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDiscoveryRequest {\n");
    
    sb.append("    discoverAll: ").append(toIndentedString(discoverAll)).append("\n");
    sb.append("    discoverComponents: ").append(toIndentedString(discoverComponents)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of a nested object's toString so they sit under the field label,
    // for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
