/*
 * Carries the list of host identifiers that settings are applied to, written to JSON under
 * host_morefs even when it is null. The list starts empty, so items can be added right away and a
 * fresh instance serializes as an empty array.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Applying settings to hosts
 */
@ApiModel(description = "Applying settings to hosts")
@JsonPropertyOrder({
  VcentersHostsSettings.JSON_PROPERTY_HOST_MOREFS
})
public class VcentersHostsSettings {
  public static final String JSON_PROPERTY_HOST_MOREFS = "host_morefs";
  // Starts as an empty ArrayList, which is why addHostMorefsItem needs no null check.
  private List<String> hostMorefs = new ArrayList<>();


  public VcentersHostsSettings hostMorefs(List<String> hostMorefs) {
    this.hostMorefs = hostMorefs;
    return this;
  }

  // Appends to the current list; if the list was set to null through hostMorefs or setHostMorefs,
  // this call throws NullPointerException, and an unmodifiable list passed in would reject the
  // add.
  public VcentersHostsSettings addHostMorefsItem(String hostMorefsItem) {
    this.hostMorefs.add(hostMorefsItem);
    return this;
  }

   /**
   * Get hostMorefs
   * @return hostMorefs
  **/
  @JsonProperty(JSON_PROPERTY_HOST_MOREFS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(required = true, value = "")
  public List<String> getHostMorefs() {
    return hostMorefs;
  }

  public void setHostMorefs(List<String> hostMorefs) {
    this.hostMorefs = hostMorefs;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersHostsSettings vcentersHostsSettings = (VcentersHostsSettings) o;
    // The list comparison depends on order, so the same identifiers in a different order make the
    // objects unequal.
    return Objects.equals(this.hostMorefs, vcentersHostsSettings.hostMorefs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hostMorefs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersHostsSettings {\n");
    
    sb.append("    hostMorefs: ").append(toIndentedString(hostMorefs)).append("\n");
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
