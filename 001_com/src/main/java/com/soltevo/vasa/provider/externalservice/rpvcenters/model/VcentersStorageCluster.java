/*
 * Holds one storage cluster record as read from or written to JSON with Jackson. Each JSON
 * property has one private field and a public constant holding its name. The @JsonPropertyOrder
 * list fixes the order in which those twenty properties are written. A property can be filled
 * through a chained method that returns this, or through a plain setter, and the getters carry the
 * Jackson and Swagger annotations. storageId and name are written even when null, while the other
 * properties follow the mapper's default inclusion. equals, hashCode and toString all cover the
 * same twenty fields.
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
 * Storage cluster information.
 */
@JsonPropertyOrder({ VcentersStorageCluster.JSON_PROPERTY_STORAGE_ID, VcentersStorageCluster.JSON_PROPERTY_STORAGE_BACKEND_ID,
    VcentersStorageCluster.JSON_PROPERTY_NAME, VcentersStorageCluster.JSON_PROPERTY_HOSTNAME_OR_IP, VcentersStorageCluster.JSON_PROPERTY_PORT,
    VcentersStorageCluster.JSON_PROPERTY_USERNAME, VcentersStorageCluster.JSON_PROPERTY_PLATFORM_TYPE, VcentersStorageCluster.JSON_PROPERTY_IS_ASYMMETRIC,
    VcentersStorageCluster.JSON_PROPERTY_DISAGGREGATED, VcentersStorageCluster.JSON_PROPERTY_SCOPE, VcentersStorageCluster.JSON_PROPERTY_PEER_STORAGES,
    VcentersStorageCluster.JSON_PROPERTY_SECURITY_CERTIFICATE, VcentersStorageCluster.JSON_PROPERTY_VERSION, VcentersStorageCluster.JSON_PROPERTY_MODEL,
    VcentersStorageCluster.JSON_PROPERTY_STATUS, VcentersStorageCluster.JSON_PROPERTY_SPACE, VcentersStorageCluster.JSON_PROPERTY_DATA_REDUCTION,
    VcentersStorageCluster.JSON_PROPERTY_STORAGE_PRIVILEGES, VcentersStorageCluster.JSON_PROPERTY_PSLS, VcentersStorageCluster.JSON_PROPERTY_METROCLUSTER })
public class VcentersStorageCluster {
  // @JsonPropertyOrder and the getter's @JsonProperty both read this constant, so changing the key
  // text here changes both the JSON name and its position entry together.
  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  // Serialized on every write through Include.ALWAYS on its getter; Swagger marks it required, but
  // nothing in this class rejects null.
  private String storageId;

  public static final String JSON_PROPERTY_STORAGE_BACKEND_ID = "storage_backend_id";
  private String storageBackendId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

  public static final String JSON_PROPERTY_PORT = "port";
  private String port;

  public static final String JSON_PROPERTY_USERNAME = "username";
  private String username;

  public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
  private VcentersPlatformType platformType;

  public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
  // A boxed Boolean with three states: true, false, and null when the JSON omits it. Code that
  // unboxes it must handle null.
  private Boolean isAsymmetric;

  public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
  private Boolean disaggregated;

  public static final String JSON_PROPERTY_SCOPE = "scope";
  private VcentersAssociatedStorageBackendScope scope;

  public static final String JSON_PROPERTY_PEER_STORAGES = "peer_storages";
  // Starts as null rather than an empty list, so a cluster with no peers set returns null from
  // getPeerStorages. It is also not equal to a cluster whose list is empty.
  private List<PeerStorage> peerStorages = null;

  public static final String JSON_PROPERTY_SECURITY_CERTIFICATE = "security_certificate";
  private SecurityCertificate securityCertificate;

  public static final String JSON_PROPERTY_VERSION = "version";
  private VcentersStorageBackendVersion version;

  public static final String JSON_PROPERTY_MODEL = "model";
  private String model;

  public static final String JSON_PROPERTY_STATUS = "status";
  private VcentersStorageBackendStatus status;

  public static final String JSON_PROPERTY_SPACE = "space";
  private VcentersStorageBackendSpace space;

  public static final String JSON_PROPERTY_DATA_REDUCTION = "data_reduction";
  // A boxed Float, so null means no value was given; the 1.65 in the Swagger example is
  // documentation only.
  private Float dataReduction;

  public static final String JSON_PROPERTY_STORAGE_PRIVILEGES = "storage_privileges";
  private VcentersStoragePrivileges storagePrivileges;

  public static final String JSON_PROPERTY_PSLS = "psls";
  // Like peerStorages, starts as null, so addPslsItem must create the list on first use.
  private List<VcentersPsl> psls = null;

  public static final String JSON_PROPERTY_METROCLUSTER = "metrocluster";
  private StorageBackendMetrocluster metrocluster;

  // Chained form of setStorageId. Returning this lets a caller build a cluster in one expression,
  // such as new VcentersStorageCluster().storageId(id).name("cluster-1").
  public VcentersStorageCluster storageId(String storageId) {

    this.storageId = storageId;
    return this;
  }

  /**
   * Storage id of the cluster (ONTAP cluster uuid)
   * 
   * @return storageId
   **/
  @ApiModelProperty(example = "ed900778-058c-491c-b3a0-0ccb0280132e", required = true, value = "Storage id of the cluster (ONTAP cluster uuid)")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getStorageId() {
    // Jackson writes this as "storage_id": null when unset, instead of leaving the key out.
    return storageId;
  }

  public void setStorageId(String storageId) {
    this.storageId = storageId;
  }

  public VcentersStorageCluster storageBackendId(String storageBackendId) {

    this.storageBackendId = storageBackendId;
    return this;
  }

  /**
   * Storage backend id of the cluster onboarded or associated with the vCenter
   * 
   * @return storageBackendId
   **/
  @Nullable
  @ApiModelProperty(example = "d50073ce-35b4-4c51-9d2e-4ce66f802c35", value = "Storage backend id of the cluster onboarded or associated with the vCenter")
  @JsonProperty(JSON_PROPERTY_STORAGE_BACKEND_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getStorageBackendId() {
    // May be null. With USE_DEFAULTS, whether a null is written or omitted depends on how the
    // ObjectMapper is configured.
    return storageBackendId;
  }

  public void setStorageBackendId(String storageBackendId) {
    this.storageBackendId = storageBackendId;
  }

  public VcentersStorageCluster name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Name of the cluster
   * 
   * @return name
   **/
  @ApiModelProperty(example = "cluster-1", required = true, value = "Name of the cluster")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    // Like storageId, always written by Jackson even when null, despite being marked required.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public VcentersStorageCluster hostnameOrIp(String hostnameOrIp) {

    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

  /**
   * Hostname or IP address of management LIF of the cluster
   * 
   * @return hostnameOrIp
   **/
  @Nullable
  @ApiModelProperty(example = "cluster-1.example.com", value = "Hostname or IP address of management LIF of the cluster")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostnameOrIp() {
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }

  public VcentersStorageCluster port(String port) {

    this.port = port;
    return this;
  }

  /**
   * Port of management LIF of the cluster
   * 
   * @return port
   **/
  @Nullable
  @ApiModelProperty(example = "443", value = "Port of management LIF of the cluster")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPort() {
    // Kept as a String, so a value such as "443" passes through unparsed and no range check is
    // made on it.
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public VcentersStorageCluster username(String username) {

    this.username = username;
    return this;
  }

  /**
   * Storage Cluster username
   * 
   * @return username
   **/
  @Nullable
  @ApiModelProperty(example = "admin", value = "Storage Cluster username")
  @JsonProperty(JSON_PROPERTY_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public VcentersStorageCluster platformType(VcentersPlatformType platformType) {

    this.platformType = platformType;
    return this;
  }

  /**
   * Get platformType
   * 
   * @return platformType
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersPlatformType getPlatformType() {
    return platformType;
  }

  public void setPlatformType(VcentersPlatformType platformType) {
    this.platformType = platformType;
  }

  public VcentersStorageCluster isAsymmetric(Boolean isAsymmetric) {

    this.isAsymmetric = isAsymmetric;
    return this;
  }

  /**
   * Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa
   * 
   * @return isAsymmetric
   **/
  @Nullable
  @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
  @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsAsymmetric() {
    // Returns null when the JSON did not carry the flag, so a caller testing it with if
    // (getIsAsymmetric()) would get a NullPointerException from unboxing.
    return isAsymmetric;
  }

  public void setIsAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
  }

  /**
   * Denotes whether the chosen platform_type is disaggregated.
   * 
   * @return disaggregated
   **/
  @Nullable
  @ApiModelProperty(value = "Denotes whether the chosen platform_type is disaggregated.")
  @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDisaggregated() {
    return disaggregated;
  }

  public VcentersStorageCluster scope(VcentersAssociatedStorageBackendScope scope) {

    this.scope = scope;
    return this;
  }

  /**
   * Get scope
   * 
   * @return scope
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersAssociatedStorageBackendScope getScope() {
    return scope;
  }

  public void setScope(VcentersAssociatedStorageBackendScope scope) {
    this.scope = scope;
  }

  public VcentersStorageCluster peerStorages(List<PeerStorage> peerStorages) {

    // Stores the caller's list itself, not a copy. Later addPeerStoragesItem calls and outside
    // changes to that list affect each other.
    this.peerStorages = peerStorages;
    return this;
  }

  public VcentersStorageCluster addPeerStoragesItem(PeerStorage peerStoragesItem) {
    // Creates the list on the first add, since the field starts as null. If a caller supplied a
    // list that cannot be modified, add throws UnsupportedOperationException.
    if (this.peerStorages == null) {
      this.peerStorages = new ArrayList<>();
    }
    this.peerStorages.add(peerStoragesItem);
    return this;
  }

  /**
   * Gets peerStorages
   * 
   * @return peerStorages
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PEER_STORAGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<PeerStorage> getPeerStorages() {
    // Returns the stored list itself, possibly null. A caller that adds to it changes this
    // cluster, and with it the cluster's equality and hash.
    return peerStorages;
  }

  public void setPeerStorages(List<PeerStorage> peerStorages) {
    // Replaces the reference. Passing null brings back the state in which addPeerStoragesItem
    // creates a fresh list.
    this.peerStorages = peerStorages;
  }

  public VcentersStorageCluster securityCertificate(SecurityCertificate securityCertificate) {

    this.securityCertificate = securityCertificate;
    return this;
  }

  /**
   * Get securityCertificate
   * 
   * @return securityCertificate
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SECURITY_CERTIFICATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SecurityCertificate getSecurityCertificate() {
    return securityCertificate;
  }

  public void setSecurityCertificate(SecurityCertificate securityCertificate) {
    this.securityCertificate = securityCertificate;
  }

  public VcentersStorageCluster version(VcentersStorageBackendVersion version) {

    this.version = version;
    return this;
  }

  /**
   * Get version
   * 
   * @return version
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersStorageBackendVersion getVersion() {
    return version;
  }

  public void setVersion(VcentersStorageBackendVersion version) {
    this.version = version;
  }

  public VcentersStorageCluster model(String model) {

    this.model = model;
    return this;
  }

  /**
   * Storage cluster model
   * 
   * @return model
   **/
  @Nullable
  @ApiModelProperty(example = "SIMBOX", value = "Storage cluster model")
  @JsonProperty(JSON_PROPERTY_MODEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public VcentersStorageCluster status(VcentersStorageBackendStatus status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   * 
   * @return status
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersStorageBackendStatus getStatus() {
    return status;
  }

  public void setStatus(VcentersStorageBackendStatus status) {
    this.status = status;
  }

  public VcentersStorageCluster space(VcentersStorageBackendSpace space) {

    this.space = space;
    return this;
  }

  /**
   * Get space
   * 
   * @return space
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersStorageBackendSpace getSpace() {
    return space;
  }

  public void setSpace(VcentersStorageBackendSpace space) {
    this.space = space;
  }

  public VcentersStorageCluster dataReduction(Float dataReduction) {

    this.dataReduction = dataReduction;
    return this;
  }

  /**
   * Data Reduction
   * 
   * @return dataReduction
   **/
  @Nullable
  @ApiModelProperty(example = "1.65", value = "Data Reduction")
  @JsonProperty(JSON_PROPERTY_DATA_REDUCTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getDataReduction() {
    // A null here is a missing value, not zero. Callers that need a number must check for null
    // first.
    return dataReduction;
  }

  public void setDataReduction(Float dataReduction) {
    this.dataReduction = dataReduction;
  }

  public VcentersStorageCluster storagePrivileges(VcentersStoragePrivileges storagePrivileges) {

    this.storagePrivileges = storagePrivileges;
    return this;
  }

  /**
   * Get storagePrivileges
   * 
   * @return storagePrivileges
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_PRIVILEGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersStoragePrivileges getStoragePrivileges() {
    return storagePrivileges;
  }

  public void setStoragePrivileges(VcentersStoragePrivileges storagePrivileges) {
    this.storagePrivileges = storagePrivileges;
  }

  public VcentersStorageCluster psls(List<VcentersPsl> psls) {

    // Keeps the given list as is, so it is shared with the caller in the same way as peerStorages.
    this.psls = psls;
    return this;
  }

  public VcentersStorageCluster addPslsItem(VcentersPsl pslsItem) {
    // Lazy creation, as in addPeerStoragesItem, because psls also starts as null.
    if (this.psls == null) {
      this.psls = new ArrayList<>();
    }
    this.psls.add(pslsItem);
    return this;
  }

  /**
   * Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.
   * 
   * @return psls
   **/
  @Nullable
  @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
  @JsonProperty(JSON_PROPERTY_PSLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersPsl> getPsls() {
    // The live list, possibly null. Changes made through it alter this object's equality and hash.
    return psls;
  }

  public void setPsls(List<VcentersPsl> psls) {
    // Passing null here lets the next addPslsItem start a new empty list.
    this.psls = psls;
  }

  public VcentersStorageCluster metrocluster(StorageBackendMetrocluster metrocluster) {

    this.metrocluster = metrocluster;
    return this;
  }

  /**
   * Get metrocluster
   * 
   * @return metrocluster
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_METROCLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StorageBackendMetrocluster getMetrocluster() {
    return metrocluster;
  }

  public void setMetrocluster(StorageBackendMetrocluster metrocluster) {
    this.metrocluster = metrocluster;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference returns true at once, without comparing fields.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // VcentersStorageCluster, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail, because the class check above has already matched.
    VcentersStorageCluster vcentersStorageCluster = (VcentersStorageCluster) o;
    // Compares all twenty fields with Objects.equals, which treats two nulls as equal. Lists
    // compare element by element in order, so [a, b] and [b, a] differ, and a null list differs
    // from an empty one.
    return Objects.equals(this.storageId, vcentersStorageCluster.storageId) && Objects.equals(this.storageBackendId, vcentersStorageCluster.storageBackendId)
        && Objects.equals(this.name, vcentersStorageCluster.name) && Objects.equals(this.hostnameOrIp, vcentersStorageCluster.hostnameOrIp)
        && Objects.equals(this.port, vcentersStorageCluster.port) && Objects.equals(this.username, vcentersStorageCluster.username)
        && Objects.equals(this.platformType, vcentersStorageCluster.platformType) && Objects.equals(this.isAsymmetric, vcentersStorageCluster.isAsymmetric)
        && Objects.equals(this.disaggregated, vcentersStorageCluster.disaggregated) && Objects.equals(this.scope, vcentersStorageCluster.scope)
        && Objects.equals(this.peerStorages, vcentersStorageCluster.peerStorages)
        && Objects.equals(this.securityCertificate, vcentersStorageCluster.securityCertificate) && Objects.equals(this.version, vcentersStorageCluster.version)
        && Objects.equals(this.model, vcentersStorageCluster.model) && Objects.equals(this.status, vcentersStorageCluster.status)
        && Objects.equals(this.space, vcentersStorageCluster.space) && Objects.equals(this.dataReduction, vcentersStorageCluster.dataReduction)
        && Objects.equals(this.storagePrivileges, vcentersStorageCluster.storagePrivileges) && Objects.equals(this.psls, vcentersStorageCluster.psls)
        && Objects.equals(this.metrocluster, vcentersStorageCluster.metrocluster);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes. Every field
    // is mutable, so changing one after the object is put into a HashSet, or used as a HashMap
    // key, leaves it filed under its old hash.
    return Objects.hash(storageId, storageBackendId, name, hostnameOrIp, port, username, platformType, isAsymmetric, disaggregated, scope, peerStorages,
        securityCertificate, version, model, status, space, dataReduction, storagePrivileges, psls, metrocluster);
  }

  @Override
  public String toString() {
    // Builds a multi-line description with one field per line, indented by four spaces. Nested
    // objects pass through toIndentedString.
    StringBuilder sb = new StringBuilder();
    // The header names the class as a fixed string, so it does not follow a rename of the class.
    sb.append("class VcentersStorageCluster {\n");
    sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
    sb.append("    storageBackendId: ").append(toIndentedString(storageBackendId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
    sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
    sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    peerStorages: ").append(toIndentedString(peerStorages)).append("\n");
    sb.append("    securityCertificate: ").append(toIndentedString(securityCertificate)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    dataReduction: ").append(toIndentedString(dataReduction)).append("\n");
    sb.append("    storagePrivileges: ").append(toIndentedString(storagePrivileges)).append("\n");
    sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
    sb.append("    metrocluster: ").append(toIndentedString(metrocluster)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline in a nested object's text, so its inner lines sit one
    // level deeper. For example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }", which lines up under the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
