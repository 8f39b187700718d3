/*
 * Wraps a list of host identifier strings for JSON exchange under the single key hosts_moref. The
 * list starts null and is created only when the first item is added; equality and hashing follow
 * the list's contents and order.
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

@JsonPropertyOrder({
  VcentersHosts.JSON_PROPERTY_HOSTS_MOREF
})
public class VcentersHosts {
  public static final String JSON_PROPERTY_HOSTS_MOREF = "hosts_moref";
  // Null until it is set or first added to, so in equals an instance with no list differs from one
  // holding an empty list.
  private List<String> hostsMoref = null;


  public VcentersHosts hostsMoref(List<String> hostsMoref) {
    this.hostsMoref = hostsMoref;
    return this;
  }

  // Creates an ArrayList on the first call and then appends; once a list has been supplied through
  // hostsMoref or setHostsMoref, items go into that caller's list.
  public VcentersHosts addHostsMorefItem(String hostsMorefItem) {
    if (this.hostsMoref == null) {
      this.hostsMoref = new ArrayList<>();
    }
    this.hostsMoref.add(hostsMorefItem);
    return this;
  }

   /**
   * Get hostsMoref
   * @return hostsMoref
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_HOSTS_MOREF)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public List<String> getHostsMoref() {
    return hostsMoref;
  }

  public void setHostsMoref(List<String> hostsMoref) {
    this.hostsMoref = hostsMoref;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersHosts vcentersHosts = (VcentersHosts) o;
    // Delegates to List.equals, so both lists must hold equal strings in the same order.
    return Objects.equals(this.hostsMoref, vcentersHosts.hostsMoref);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hostsMoref);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersHosts {\n");
    
    sb.append("    hostsMoref: ").append(toIndentedString(hostsMoref)).append("\n");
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
