/*
 * Describes one host as Jackson-mapped JSON. It holds the host's moref and name, the moref and
 * name of its parent cluster, a datastore moref, a list of IP strings and a list of Initiator
 * objects. Scalar fields are set by chaining methods or setters. The two lists start null and are
 * either assigned whole or built item by item, with each add method creating its ArrayList on
 * first use. equals and hashCode cover all seven fields, and toString prints each field on its own
 * line.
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
 * Fixes the output order of the seven keys. A field added later must have its constant listed here
 * too, or Jackson writes it after these in its default order.
 */
@JsonPropertyOrder({
  HostInfo.JSON_PROPERTY_MOREF,
  HostInfo.JSON_PROPERTY_NAME,
  HostInfo.JSON_PROPERTY_PARENT_CLUSTER_MOREF,
  HostInfo.JSON_PROPERTY_PARENT_CLUSTER_NAME,
  HostInfo.JSON_PROPERTY_DATASTORE_MOREF,
  HostInfo.JSON_PROPERTY_IPS,
  HostInfo.JSON_PROPERTY_INITIATORS
})
public class HostInfo {
  // Keys here are snake_case. Note that the datastore key is datastore_moref, while DatastoreInfo
  // uses datastoreMoref for a field of the same name.
  public static final String JSON_PROPERTY_MOREF = "moref";
  private String moref;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_PARENT_CLUSTER_MOREF = "parent_cluster_moref";
  private String parentClusterMoref;

  public static final String JSON_PROPERTY_PARENT_CLUSTER_NAME = "parent_cluster_name";
  private String parentClusterName;

  public static final String JSON_PROPERTY_DATASTORE_MOREF = "datastore_moref";
  private String datastoreMoref;

  public static final String JSON_PROPERTY_IPS = "ips";
  // Both lists default to null, so a host whose JSON has no ips key and one with an empty ips
  // array differ under equals.
  private List<String> ips = null;

  public static final String JSON_PROPERTY_INITIATORS = "initiators";
  private List<Initiator> initiators = null;

  public HostInfo() {}

  public HostInfo moref(String moref) {
    this.moref = moref;
    return this;
  }

  /**
   * Get moref
   * @return moref
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMoref() {
    return moref;
  }


  public void setMoref(String moref) {
    this.moref = moref;
  }


  public HostInfo name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public HostInfo parentClusterMoref(String parentClusterMoref) {
    this.parentClusterMoref = parentClusterMoref;
    return this;
  }

  /**
   * Get parentClusterMoref
   * @return parentClusterMoref
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PARENT_CLUSTER_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getParentClusterMoref() {
    return parentClusterMoref;
  }


  public void setParentClusterMoref(String parentClusterMoref) {
    this.parentClusterMoref = parentClusterMoref;
  }


  public HostInfo parentClusterName(String parentClusterName) {
    this.parentClusterName = parentClusterName;
    return this;
  }

  /**
   * Get parentClusterName
   * @return parentClusterName
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PARENT_CLUSTER_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getParentClusterName() {
    return parentClusterName;
  }


  public void setParentClusterName(String parentClusterName) {
    this.parentClusterName = parentClusterName;
  }


  public HostInfo datastoreMoref(String datastoreMoref) {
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


  // Stores the given list directly, so a later addIpsItem appends to the caller's list. That
  // append throws UnsupportedOperationException if the list is fixed, as with one from List.of.
  public HostInfo ips(List<String> ips) {
    this.ips = ips;
    return this;
  }

  // The first call creates the list. On a new HostInfo, addIpsItem(a) then addIpsItem(b) leaves
  // ips as [a, b], in call order, and that is also the order written to JSON.
  public HostInfo addIpsItem(String ipsItem) {
    if (this.ips == null) {
      this.ips = new ArrayList<>();
    }
    this.ips.add(ipsItem);
    return this;
  }

  /**
   * Get ips
   * @return ips
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getIps() {
    return ips;
  }


  public void setIps(List<String> ips) {
    this.ips = ips;
  }


  public HostInfo initiators(List<Initiator> initiators) {
    this.initiators = initiators;
    return this;
  }

  // Same lazy creation as addIpsItem. Items are kept in call order, and duplicates are kept
  // because the list is a plain ArrayList.
  public HostInfo addInitiatorsItem(Initiator initiatorsItem) {
    if (this.initiators == null) {
      this.initiators = new ArrayList<>();
    }
    this.initiators.add(initiatorsItem);
    return this;
  }

  /**
   * Get initiators
   * @return initiators
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_INITIATORS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Initiator> getInitiators() {
    return initiators;
  }


  public void setInitiators(List<Initiator> initiators) {
    this.initiators = initiators;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HostInfo hostInfo = (HostInfo) o;
    // Lists compare element by element in order, so the same IPs in another order make two hosts
    // unequal. Initiator elements compare through Initiator's own equals.
    return Objects.equals(this.moref, hostInfo.moref) &&
        Objects.equals(this.name, hostInfo.name) &&
        Objects.equals(this.parentClusterMoref, hostInfo.parentClusterMoref) &&
        Objects.equals(this.parentClusterName, hostInfo.parentClusterName) &&
        Objects.equals(this.datastoreMoref, hostInfo.datastoreMoref) &&
        Objects.equals(this.ips, hostInfo.ips) &&
        Objects.equals(this.initiators, hostInfo.initiators);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, including both lists, so hashing walks
    // every IP and initiator. Mutating any field or list while the host sits in a hash-based
    // collection loses it there.
    return Objects.hash(moref, name, parentClusterMoref, parentClusterName, datastoreMoref, ips, initiators);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HostInfo {\n");
    sb.append("    moref: ").append(toIndentedString(moref)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parentClusterMoref: ").append(toIndentedString(parentClusterMoref)).append("\n");
    sb.append("    parentClusterName: ").append(toIndentedString(parentClusterName)).append("\n");
    sb.append("    datastoreMoref: ").append(toIndentedString(datastoreMoref)).append("\n");
    // Lists print through their own toString, as in [a, b]. toIndentedString then indents any
    // newline in that text by four spaces.
    sb.append("    ips: ").append(toIndentedString(ips)).append("\n");
    sb.append("    initiators: ").append(toIndentedString(initiators)).append("\n");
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
