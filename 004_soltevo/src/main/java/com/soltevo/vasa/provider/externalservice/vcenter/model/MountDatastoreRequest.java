/*
 * Names one datastore moref and a list of host morefs as a JSON body with the keys datastore_moref
 * and host_morefs. The host list starts null and is either assigned whole or grown through
 * addHostMorefsItem, which creates it on first use. equals, hashCode and toString each cover both
 * fields.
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

/**
 * Writes datastore_moref first, then host_morefs, using the same constants as the getter
 * annotations.
 */
@JsonPropertyOrder({
  MountDatastoreRequest.JSON_PROPERTY_DATASTORE_MOREF,
  MountDatastoreRequest.JSON_PROPERTY_HOST_MOREFS
})
public class MountDatastoreRequest {
  public static final String JSON_PROPERTY_DATASTORE_MOREF = "datastore_moref";
  private String datastoreMoref;

  public static final String JSON_PROPERTY_HOST_MOREFS = "host_morefs";
  // Null until set. Under Jackson's default inclusion, a request built without hosts is written
  // with host_morefs as null rather than as an empty array. USE_DEFAULTS lets a class or mapper
  // setting drop the key instead.
  private List<String> hostMorefs = null;

  public MountDatastoreRequest() {}

  public MountDatastoreRequest datastoreMoref(String datastoreMoref) {
    this.datastoreMoref = datastoreMoref;
    return this;
  }

  /**
   * Get datastoreMoref
   * @return datastoreMoref
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DATASTORE_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreMoref() {
    return datastoreMoref;
  }


  public void setDatastoreMoref(String datastoreMoref) {
    this.datastoreMoref = datastoreMoref;
  }


  public MountDatastoreRequest hostMorefs(List<String> hostMorefs) {
    this.hostMorefs = hostMorefs;
    return this;
  }

  // Appends in call order and keeps duplicates, so adding h1 twice gives [h1, h1]. A list passed
  // earlier through hostMorefs or setHostMorefs is changed in place.
  public MountDatastoreRequest addHostMorefsItem(String hostMorefsItem) {
    if (this.hostMorefs == null) {
      this.hostMorefs = new ArrayList<>();
    }
    this.hostMorefs.add(hostMorefsItem);
    return this;
  }

  /**
   * Get hostMorefs
   * @return hostMorefs
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HOST_MOREFS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
    MountDatastoreRequest mountDatastoreRequest = (MountDatastoreRequest) o;
    // Host list equality is order-sensitive, so two requests for the same datastore with [h1, h2]
    // and [h2, h1] are unequal.
    return Objects.equals(this.datastoreMoref, mountDatastoreRequest.datastoreMoref) &&
        Objects.equals(this.hostMorefs, mountDatastoreRequest.hostMorefs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(datastoreMoref, hostMorefs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MountDatastoreRequest {\n");
    sb.append("    datastoreMoref: ").append(toIndentedString(datastoreMoref)).append("\n");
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
