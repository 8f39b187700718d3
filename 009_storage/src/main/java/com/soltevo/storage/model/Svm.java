/*
 * Holds one SVM record as exchanged in JSON: its identity, its cluster link, service settings,
 * capability flags, policies, space, status and placement lists. Each field has a chainable method
 * that sets it and returns the same object, plus a plain getter and setter, so a caller can build
 * an instance in one expression or let Jackson fill it by property name. The four list fields
 * start out null and are created only by their add...Item methods. equals, hashCode and toString
 * all walk the same 25 fields, so two instances are equal only when every field matches.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

public class Svm {
  @JsonProperty("uuid")
  private String uuid;

  /**
   * Unlike uuid, which is free text, this is typed as UUID, so Jackson has to parse the JSON value
   * in UUID text form, and text that does not parse fails deserialization rather than being
   * stored.
   */
  @JsonProperty("clusterUuid")
  private UUID clusterUuid;

  @JsonProperty("name")
  private String name;

  @JsonProperty("clusterIp")
  private String clusterIp;

  @JsonProperty("iscsi")
  private ISCSIService iscsi;

  @JsonProperty("state")
  private String state;

  @JsonProperty("type")
  private String type;

  /**
   * Boolean wrappers keep "absent" (null) apart from false; a caller that unboxes with if
   * (getHasAFFCapability()) throws NullPointerException when the flag was never set.
   */
  @JsonProperty("hasAFFCapability")
  private Boolean hasAFFCapability;

  @JsonProperty("hasFASCapability")
  private Boolean hasFASCapability;

  @JsonProperty("version")
  private Version version;

  @JsonProperty("protocol")
  private Protocol protocol;

  @JsonProperty("snapshotPolicy")
  private SnapshotPolicy snapshotPolicy;

  @JsonProperty("qosPolicies")
  @Valid
  private List<QosPolicy> qosPolicies = null;

  @JsonProperty("aggrs")
  @Valid
  private List<SvmAggr> aggrs = null;

  @JsonProperty("space")
  private SvmSpace space;

  /**
   * This reuses the QosPolicy type for a single policy, held apart from the qosPolicies list;
   * equals and hashCode treat the two separately.
   */
  @JsonProperty("svmQos")
  private QosPolicy svmQos;

  /**
   * From here on the JSON keys are snake_case while the earlier ones are camelCase; Jackson reads
   * and writes the string in the annotation, not the Java name, so renaming a field is harmless
   * but editing the string changes the wire format.
   */
  @JsonProperty("platform_type")
  private PlatformType platformType;

  @JsonProperty("is_asymmetric")
  private Boolean isAsymmetric;

  @JsonProperty("disaggregated")
  private Boolean disaggregated;

  @JsonProperty("is_nfs_vaai_supported")
  private Boolean isNfsVaaiSupported;

  @JsonProperty("is_kerberos_enabled")
  private Boolean isKerberosEnabled;

  @JsonProperty("status")
  private StorageBackendStatus status;

  @JsonProperty("supported_protocols")
  @Valid
  private List<SupportedProtocols> supportedProtocols = null;

  @JsonProperty("cluster")
  private ClusterConcise cluster;

  @JsonProperty("psls")
  @Valid
  private List<PSL> psls = null;

  /**
   * Chainable form of setUuid; new Svm().uuid("a").name("b") sets both fields on the same instance
   * and returns it.
   */
  public Svm uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   
  /**
   * The Swagger annotation sits on the getter and only feeds API documentation; an empty value
   * gives the property no description and has no effect at runtime.
   */
  @ApiModelProperty(value = "")


  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Svm clusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
    return this;
  }

   
  @ApiModelProperty(value = "uuid of the cluster")
  @Valid

  public UUID getClusterUuid() {
    return clusterUuid;
  }

  public void setClusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
  }

  public Svm name(String name) {
    this.name = name;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Svm clusterIp(String clusterIp) {
    this.clusterIp = clusterIp;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public String getClusterIp() {
    return clusterIp;
  }

  public void setClusterIp(String clusterIp) {
    this.clusterIp = clusterIp;
  }

  public Svm iscsi(ISCSIService iscsi) {
    this.iscsi = iscsi;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public ISCSIService getIscsi() {
    return iscsi;
  }

  public void setIscsi(ISCSIService iscsi) {
    this.iscsi = iscsi;
  }

  public Svm state(String state) {
    this.state = state;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Svm type(String type) {
    this.type = type;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Svm hasAFFCapability(Boolean hasAFFCapability) {
    this.hasAFFCapability = hasAFFCapability;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public Boolean getHasAFFCapability() {
    return hasAFFCapability;
  }

  public void setHasAFFCapability(Boolean hasAFFCapability) {
    this.hasAFFCapability = hasAFFCapability;
  }

  public Svm hasFASCapability(Boolean hasFASCapability) {
    this.hasFASCapability = hasFASCapability;
    return this;
  }

   
  @ApiModelProperty(value = "")


  public Boolean getHasFASCapability() {
    return hasFASCapability;
  }

  public void setHasFASCapability(Boolean hasFASCapability) {
    this.hasFASCapability = hasFASCapability;
  }

  public Svm version(Version version) {
    this.version = version;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public Version getVersion() {
    return version;
  }

  public void setVersion(Version version) {
    this.version = version;
  }

  public Svm protocol(Protocol protocol) {
    this.protocol = protocol;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public Protocol getProtocol() {
    return protocol;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  public Svm snapshotPolicy(SnapshotPolicy snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public SnapshotPolicy getSnapshotPolicy() {
    return snapshotPolicy;
  }

  public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
  }

  /**
   * Stores the caller's list reference itself, so later changes made through either reference are
   * seen by both; passing null makes the list absent again.
   */
  public Svm qosPolicies(List<QosPolicy> qosPolicies) {
    this.qosPolicies = qosPolicies;
    return this;
  }

  /**
   * The first call on a null list creates an ArrayList, so items can be added without setting a
   * list first; if an unmodifiable list was set earlier, add throws UnsupportedOperationException.
   */
  public Svm addQosPoliciesItem(QosPolicy qosPoliciesItem) {
    if (this.qosPolicies == null) {
      this.qosPolicies = new ArrayList<QosPolicy>();
    }
    this.qosPolicies.add(qosPoliciesItem);
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public List<QosPolicy> getQosPolicies() {
    // Returns the live list, not a copy, and null when no list was set or added to.
    return qosPolicies;
  }

  public void setQosPolicies(List<QosPolicy> qosPolicies) {
    this.qosPolicies = qosPolicies;
  }

  public Svm aggrs(List<SvmAggr> aggrs) {
    this.aggrs = aggrs;
    return this;
  }

  /**
   * Same lazy creation as addQosPoliciesItem: a null aggrs becomes an empty ArrayList before the
   * item is appended.
   */
  public Svm addAggrsItem(SvmAggr aggrsItem) {
    if (this.aggrs == null) {
      this.aggrs = new ArrayList<SvmAggr>();
    }
    this.aggrs.add(aggrsItem);
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public List<SvmAggr> getAggrs() {
    return aggrs;
  }

  public void setAggrs(List<SvmAggr> aggrs) {
    this.aggrs = aggrs;
  }

  public Svm space(SvmSpace space) {
    this.space = space;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public SvmSpace getSpace() {
    return space;
  }

  public void setSpace(SvmSpace space) {
    this.space = space;
  }

  public Svm svmQos(QosPolicy svmQos) {
    this.svmQos = svmQos;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public QosPolicy getSvmQos() {
    return svmQos;
  }

  public void setSvmQos(QosPolicy svmQos) {
    this.svmQos = svmQos;
  }

  public Svm platformType(PlatformType platformType) {
    this.platformType = platformType;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public PlatformType getPlatformType() {
    return platformType;
  }

  public void setPlatformType(PlatformType platformType) {
    this.platformType = platformType;
  }

  public Svm isAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
    return this;
  }

   
  /**
   * The example only sets the sample value shown in the API docs; it is not a default, and the
   * field stays null until something sets it.
   */
  @ApiModelProperty(example = "true", value = "")


  public Boolean getIsAsymmetric() {
    return isAsymmetric;
  }

  public void setIsAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
  }

  public Svm disaggregated(Boolean disaggregated) {
    this.disaggregated = disaggregated;
    return this;
  }

   
  @ApiModelProperty(example = "false", value = "Specifies whether its cluster is designed for disaggregated storage.")


  public Boolean getDisaggregated() {
    return disaggregated;
  }

  public void setDisaggregated(Boolean disaggregated) {
    this.disaggregated = disaggregated;
  }

  public Svm isNfsVaaiSupported(Boolean isNfsVaaiSupported) {
    this.isNfsVaaiSupported = isNfsVaaiSupported;
    return this;
  }

   
  @ApiModelProperty(example = "true", value = "Specifies whether or not the VAAI feature is enabled.")


  public Boolean getIsNfsVaaiSupported() {
    return isNfsVaaiSupported;
  }

  public void setIsNfsVaaiSupported(Boolean isNfsVaaiSupported) {
    this.isNfsVaaiSupported = isNfsVaaiSupported;
  }

  public Svm isKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
    return this;
  }

   
  @ApiModelProperty(example = "false", value = "Specifies whether or not the Kerberos is enabled.")


  public Boolean getIsKerberosEnabled() {
    return isKerberosEnabled;
  }

  public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
  }

  public Svm status(StorageBackendStatus status) {
    this.status = status;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public StorageBackendStatus getStatus() {
    return status;
  }

  public void setStatus(StorageBackendStatus status) {
    this.status = status;
  }

  /**
   * Replaces the whole list by reference; any items added earlier through
   * addSupportedProtocolsItem go with the old list.
   */
  public Svm supportedProtocols(List<SupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
    return this;
  }

  /**
   * Creates the list on first use; calling it twice with the same item stores it twice, because a
   * List keeps duplicates.
   */
  public Svm addSupportedProtocolsItem(SupportedProtocols supportedProtocolsItem) {
    if (this.supportedProtocols == null) {
      this.supportedProtocols = new ArrayList<SupportedProtocols>();
    }
    this.supportedProtocols.add(supportedProtocolsItem);
    return this;
  }

   
  @ApiModelProperty(value = "List of supported protocols.")
  @Valid

  public List<SupportedProtocols> getSupportedProtocols() {
    return supportedProtocols;
  }

  public void setSupportedProtocols(List<SupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
  }

  public Svm cluster(ClusterConcise cluster) {
    this.cluster = cluster;
    return this;
  }

   
  @ApiModelProperty(value = "")
  @Valid

  public ClusterConcise getCluster() {
    return cluster;
  }

  public void setCluster(ClusterConcise cluster) {
    this.cluster = cluster;
  }

  public Svm psls(List<PSL> psls) {
    this.psls = psls;
    return this;
  }

  /**
   * Appends to psls, creating the ArrayList first if the field is null; the value is stored
   * whatever platformType holds.
   */
  public Svm addPslsItem(PSL pslsItem) {
    if (this.psls == null) {
      this.psls = new ArrayList<PSL>();
    }
    this.psls.add(pslsItem);
    return this;
  }

   
  @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
  @Valid

  public List<PSL> getPsls() {
    return psls;
  }

  public void setPsls(List<PSL> psls) {
    this.psls = psls;
  }


  /**
   * The getClass comparison means a subclass instance is never equal to a plain Svm, even with the
   * same field values.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Svm svm = (Svm) o;
    // Objects.equals is null-safe for every field; lists use List.equals, so element order matters
    // and a null list is not equal to an empty one.
    return Objects.equals(uuid, svm.uuid) &&
        Objects.equals(clusterUuid, svm.clusterUuid) &&
        Objects.equals(name, svm.name) &&
        Objects.equals(clusterIp, svm.clusterIp) &&
        Objects.equals(iscsi, svm.iscsi) &&
        Objects.equals(state, svm.state) &&
        Objects.equals(type, svm.type) &&
        Objects.equals(hasAFFCapability, svm.hasAFFCapability) &&
        Objects.equals(hasFASCapability, svm.hasFASCapability) &&
        Objects.equals(version, svm.version) &&
        Objects.equals(protocol, svm.protocol) &&
        Objects.equals(snapshotPolicy, svm.snapshotPolicy) &&
        Objects.equals(qosPolicies, svm.qosPolicies) &&
        Objects.equals(aggrs, svm.aggrs) &&
        Objects.equals(space, svm.space) &&
        Objects.equals(svmQos, svm.svmQos) &&
        Objects.equals(platformType, svm.platformType) &&
        Objects.equals(isAsymmetric, svm.isAsymmetric) &&
        Objects.equals(disaggregated, svm.disaggregated) &&
        Objects.equals(isNfsVaaiSupported, svm.isNfsVaaiSupported) &&
        Objects.equals(isKerberosEnabled, svm.isKerberosEnabled) &&
        Objects.equals(status, svm.status) &&
        Objects.equals(supportedProtocols, svm.supportedProtocols) &&
        Objects.equals(cluster, svm.cluster) &&
        Objects.equals(psls, svm.psls);
  }

  /**
   * Hashes exactly the fields equals compares, so equal objects get equal hashes; all fields are
   * mutable, and changing one after the object is used as a HashMap key or HashSet entry leaves it
   * filed under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(uuid, clusterUuid, name, clusterIp, iscsi, state, type, hasAFFCapability, hasFASCapability, version, protocol, snapshotPolicy, qosPolicies, aggrs, space, svmQos, platformType, isAsymmetric, disaggregated, isNfsVaaiSupported, isKerberosEnabled, status, supportedProtocols, cluster, psls);
  }


  @Override
  public String toString() {
    // Builds one "name: value" line per field, in declaration order; nested models are passed
    // through toIndentedString so their own multi-line output lines up under the field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class Svm {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    clusterUuid: ").append(toIndentedString(clusterUuid)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    clusterIp: ").append(toIndentedString(clusterIp)).append("\n");
    sb.append("    iscsi: ").append(toIndentedString(iscsi)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    hasAFFCapability: ").append(toIndentedString(hasAFFCapability)).append("\n");
    sb.append("    hasFASCapability: ").append(toIndentedString(hasFASCapability)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    snapshotPolicy: ").append(toIndentedString(snapshotPolicy)).append("\n");
    sb.append("    qosPolicies: ").append(toIndentedString(qosPolicies)).append("\n");
    sb.append("    aggrs: ").append(toIndentedString(aggrs)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    svmQos: ").append(toIndentedString(svmQos)).append("\n");
    sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
    sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
    sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
    sb.append("    isNfsVaaiSupported: ").append(toIndentedString(isNfsVaaiSupported)).append("\n");
    sb.append("    isKerberosEnabled: ").append(toIndentedString(isKerberosEnabled)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    supportedProtocols: ").append(toIndentedString(supportedProtocols)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" for unset fields, which also avoids the NullPointerException that
    // o.toString() would throw.
    if (o == null) {
      return "null";
    }
    // For a nested value printing as "class SvmSpace {\n    usedInBytes: 1\n}", each newline gains
    // four spaces, so its inner lines sit eight spaces deep and its closing brace four deep under
    // "space: ".
    return o.toString().replace("\n", "\n    ");
  }
}
