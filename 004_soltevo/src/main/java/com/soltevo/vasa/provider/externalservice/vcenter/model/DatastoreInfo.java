/*
 * Holds four optional strings that pair a datastore with its datacenter, each given as a moref and
 * a name, and maps them to and from JSON through Jackson. Values go in through the chaining
 * methods or the plain setters and come out through the annotated getters. equals, hashCode and
 * toString each work over all four fields. Nothing is validated or defaulted, so a field stays
 * null until it is set.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the order in which Jackson writes the four keys. It uses the same constants as the getter
 * annotations, so changing a constant renames the key in both places at once.
 */
@JsonPropertyOrder({
  DatastoreInfo.JSON_PROPERTY_DATASTORE_MOREF,
  DatastoreInfo.JSON_PROPERTY_DATASTORE_NAME,
  DatastoreInfo.JSON_PROPERTY_DATACENTER_MOREF,
  DatastoreInfo.JSON_PROPERTY_DATACENTER_NAME
})
public class DatastoreInfo {
  // Keys in this class are camelCase, while HostInfo and MountDatastoreRequest use datastore_moref
  // for a field of the same name, so the key constants cannot be shared between these classes.
  public static final String JSON_PROPERTY_DATASTORE_MOREF = "datastoreMoref";
  private String datastoreMoref;

  public static final String JSON_PROPERTY_DATASTORE_NAME = "datastoreName";
  private String datastoreName;

  public static final String JSON_PROPERTY_DATACENTER_MOREF = "datacenterMoref";
  private String datacenterMoref;

  public static final String JSON_PROPERTY_DATACENTER_NAME = "datacenterName";
  private String datacenterName;

  public DatastoreInfo() {}

  // Chaining form of the setter: it assigns the value and returns this, so an instance can be
  // built in one expression, as in new DatastoreInfo().datastoreMoref(a).datastoreName(b).
  public DatastoreInfo datastoreMoref(String datastoreMoref) {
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
    // @JsonProperty on the getter names the whole property, so Jackson also uses setDatastoreMoref
    // when reading. USE_DEFAULTS leaves the choice of whether a null is written to the class or
    // mapper settings.
    return datastoreMoref;
  }


  public void setDatastoreMoref(String datastoreMoref) {
    this.datastoreMoref = datastoreMoref;
  }


  public DatastoreInfo datastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
    return this;
  }

  /**
   * Get datastoreName
   * @return datastoreName
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DATASTORE_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreName() {
    return datastoreName;
  }


  public void setDatastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
  }


  public DatastoreInfo datacenterMoref(String datacenterMoref) {
    this.datacenterMoref = datacenterMoref;
    return this;
  }

  /**
   * Get datacenterMoref
   * @return datacenterMoref
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DATACENTER_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatacenterMoref() {
    return datacenterMoref;
  }


  public void setDatacenterMoref(String datacenterMoref) {
    this.datacenterMoref = datacenterMoref;
  }


  public DatastoreInfo datacenterName(String datacenterName) {
    this.datacenterName = datacenterName;
    return this;
  }

  /**
   * Get datacenterName
   * @return datacenterName
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DATACENTER_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatacenterName() {
    return datacenterName;
  }


  public void setDatacenterName(String datacenterName) {
    this.datacenterName = datacenterName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a DatastoreInfo,
    // even when all four values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DatastoreInfo datastoreInfo = (DatastoreInfo) o;
    return Objects.equals(this.datastoreMoref, datastoreInfo.datastoreMoref) &&
        Objects.equals(this.datastoreName, datastoreInfo.datastoreName) &&
        Objects.equals(this.datacenterMoref, datastoreInfo.datacenterMoref) &&
        Objects.equals(this.datacenterName, datastoreInfo.datacenterName);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares. Because every field is mutable, changing
    // one while the object sits in a HashSet or serves as a HashMap key makes it unfindable there.
    return Objects.hash(datastoreMoref, datastoreName, datacenterMoref, datacenterName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DatastoreInfo {\n");
    sb.append("    datastoreMoref: ").append(toIndentedString(datastoreMoref)).append("\n");
    sb.append("    datastoreName: ").append(toIndentedString(datastoreName)).append("\n");
    sb.append("    datacenterMoref: ").append(toIndentedString(datacenterMoref)).append("\n");
    sb.append("    datacenterName: ").append(toIndentedString(datacenterName)).append("\n");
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
    // Indents every line after the first by four spaces so a multi-line value nests under its
    // label. For example, a then newline then b becomes a, newline, four spaces, b. A null prints
    // as the word null rather than throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
