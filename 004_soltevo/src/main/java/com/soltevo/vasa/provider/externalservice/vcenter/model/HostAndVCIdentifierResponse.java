/*
 * Carries a single JSON key, HostAndVCIdentifier, whose value is a list of HostAndVCIdentifier
 * pairs. The list is null until it is assigned or until the first addHostAndVCIdentifierItem call
 * creates it. Equality, hashing and printing all delegate to that one list.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  HostAndVCIdentifierResponse.JSON_PROPERTY_HOST_AND_V_C_IDENTIFIER
})
public class HostAndVCIdentifierResponse {
  // The key is spelled in initial caps, the same as the element class name, and must match the
  // JSON exactly.
  public static final String JSON_PROPERTY_HOST_AND_V_C_IDENTIFIER = "HostAndVCIdentifier";
  // Null rather than empty by default, so a response with the key missing and one with an empty
  // list compare unequal.
  private List<HostAndVCIdentifier> hostAndVCIdentifier = null;

  public HostAndVCIdentifierResponse() {}

  // Keeps a reference to the given list rather than a copy.
  public HostAndVCIdentifierResponse hostAndVCIdentifier(List<HostAndVCIdentifier> hostAndVCIdentifier) {
    this.hostAndVCIdentifier = hostAndVCIdentifier;
    return this;
  }

  public HostAndVCIdentifierResponse addHostAndVCIdentifierItem(HostAndVCIdentifier hostAndVCIdentifierItem) {
    // Lazily creates an ArrayList so items can be added to a fresh instance. A list supplied
    // earlier is appended to in place, and the add fails if that list is unmodifiable.
    if (this.hostAndVCIdentifier == null) {
      this.hostAndVCIdentifier = new ArrayList<>();
    }
    this.hostAndVCIdentifier.add(hostAndVCIdentifierItem);
    return this;
  }

  /**
   * Get hostAndVCIdentifier
   * @return hostAndVCIdentifier
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HOST_AND_V_C_IDENTIFIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<HostAndVCIdentifier> getHostAndVCIdentifier() {
    return hostAndVCIdentifier;
  }


  public void setHostAndVCIdentifier(List<HostAndVCIdentifier> hostAndVCIdentifier) {
    this.hostAndVCIdentifier = hostAndVCIdentifier;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HostAndVCIdentifierResponse hostAndVCIdentifierResponse = (HostAndVCIdentifierResponse) o;
    return Objects.equals(this.hostAndVCIdentifier, hostAndVCIdentifierResponse.hostAndVCIdentifier);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hostAndVCIdentifier);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HostAndVCIdentifierResponse {\n");
    // Each element prints on several lines inside the list text, and every newline gains four
    // extra spaces so the elements nest under this label.
    sb.append("    hostAndVCIdentifier: ").append(toIndentedString(hostAndVCIdentifier)).append("\n");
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
