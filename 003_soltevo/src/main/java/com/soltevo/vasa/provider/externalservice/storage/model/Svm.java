/*
 * Holds one Svm record as a mutable bean that Jackson maps to and from JSON. The bean has
 * twenty-five nullable properties, and each one can be reached three ways: a fluent method that
 * returns this, a plain setter, and an annotated getter. Jackson creates an instance with the
 * no-argument constructor and fills it through the setters. It writes the instance back out
 * through the getters, using the JSON_PROPERTY_ constants as keys, in the order fixed by the
 * class-level annotation. The four list properties start as null and are created by the first
 * add*Item call. equals, hashCode and toString each walk the same twenty-five fields, so a new
 * property has to be added to all three and to the order annotation.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Fixes the order in which Jackson writes the keys. A property missing from this list would still
 * be written, but after the listed ones, so a new property should be inserted here where it is
 * wanted.
 */
@JsonPropertyOrder({
  Svm.JSON_PROPERTY_UUID,
  Svm.JSON_PROPERTY_CLUSTER_UUID,
  Svm.JSON_PROPERTY_NAME,
  Svm.JSON_PROPERTY_CLUSTER_IP,
  Svm.JSON_PROPERTY_ISCSI,
  Svm.JSON_PROPERTY_STATE,
  Svm.JSON_PROPERTY_TYPE,
  Svm.JSON_PROPERTY_HAS_A_F_F_CAPABILITY,
  Svm.JSON_PROPERTY_HAS_F_A_S_CAPABILITY,
  Svm.JSON_PROPERTY_VERSION,
  Svm.JSON_PROPERTY_PROTOCOL,
  Svm.JSON_PROPERTY_SNAPSHOT_POLICY,
  Svm.JSON_PROPERTY_QOS_POLICIES,
  Svm.JSON_PROPERTY_AGGRS,
  Svm.JSON_PROPERTY_SPACE,
  Svm.JSON_PROPERTY_SVM_QOS,
  Svm.JSON_PROPERTY_PLATFORM_TYPE,
  Svm.JSON_PROPERTY_IS_ASYMMETRIC,
  Svm.JSON_PROPERTY_DISAGGREGATED,
  Svm.JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED,
  Svm.JSON_PROPERTY_IS_KERBEROS_ENABLED,
  Svm.JSON_PROPERTY_STATUS,
  Svm.JSON_PROPERTY_SUPPORTED_PROTOCOLS,
  Svm.JSON_PROPERTY_CLUSTER,
  Svm.JSON_PROPERTY_PSLS
})
public class Svm {
  // Each constant is the JSON key for the field below it, used both by the order annotation and by
  // the getter's @JsonProperty. Changing a constant's text therefore changes the key that is read
  // and written.
  public static final String JSON_PROPERTY_UUID = "uuid";
  // Kept as a String, so any text for the uuid key is stored as it arrives, unlike clusterUuid
  // below.
  private String uuid;

  public static final String JSON_PROPERTY_CLUSTER_UUID = "clusterUuid";
  // Typed as java.util.UUID, so Jackson has to parse the incoming text as a UUID; text in any
  // other form makes reading the whole Svm fail, rather than being stored raw as uuid is.
  private UUID clusterUuid;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_CLUSTER_IP = "clusterIp";
  private String clusterIp;

  public static final String JSON_PROPERTY_ISCSI = "iscsi";
  private ISCSIService iscsi;

  public static final String JSON_PROPERTY_STATE = "state";
  private String state;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_HAS_A_F_F_CAPABILITY = "hasAFFCapability";
  private Boolean hasAFFCapability;

  public static final String JSON_PROPERTY_HAS_F_A_S_CAPABILITY = "hasFASCapability";
  private Boolean hasFASCapability;

  public static final String JSON_PROPERTY_VERSION = "version";
  private Version version;

  public static final String JSON_PROPERTY_PROTOCOL = "protocol";
  private Protocol protocol;

  public static final String JSON_PROPERTY_SNAPSHOT_POLICY = "snapshotPolicy";
  private SnapshotPolicy snapshotPolicy;

  public static final String JSON_PROPERTY_QOS_POLICIES = "qosPolicies";
  // Lists start as null, not empty. An Svm with no list and one with an empty list differ in
  // equals, hashCode and toString, and each add*Item method creates its list on first use.
  private List<QosPolicy> qosPolicies = null;

  public static final String JSON_PROPERTY_AGGRS = "aggrs";
  private List<SvmAggr> aggrs = null;

  public static final String JSON_PROPERTY_SPACE = "space";
  private SvmSpace space;

  public static final String JSON_PROPERTY_SVM_QOS = "svmQos";
  // Uses the same QosPolicy type as the items of qosPolicies but is a separate field; adding to
  // qosPolicies never sets it, and setting it never touches the list.
  private QosPolicy svmQos;

  // From here several keys are snake_case, while the earlier ones are camelCase. JSON sent or read
  // must use these exact spellings, for example platform_type rather than platformType.
  public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
  private PlatformType platformType;

  public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
  // The Boolean wrapper, like the other flags, has three states. null means the key was absent or
  // null, so a caller must check for null before using the value as a plain boolean, or unboxing
  // throws.
  private Boolean isAsymmetric;

  public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
  private Boolean disaggregated;

  public static final String JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED = "is_nfs_vaai_supported";
  private Boolean isNfsVaaiSupported;

  public static final String JSON_PROPERTY_IS_KERBEROS_ENABLED = "is_kerberos_enabled";
  private Boolean isKerberosEnabled;

  public static final String JSON_PROPERTY_STATUS = "status";
  private StorageBackendStatus status;

  public static final String JSON_PROPERTY_SUPPORTED_PROTOCOLS = "supported_protocols";
  // A list of SupportedProtocols, separate from the single Protocol above; nothing in this class
  // derives one from the other.
  private List<SupportedProtocols> supportedProtocols = null;

  public static final String JSON_PROPERTY_CLUSTER = "cluster";
  private ClusterConcise cluster;

  public static final String JSON_PROPERTY_PSLS = "psls";
  private List<PSL> psls = null;

  // Jackson needs this no-argument constructor to create an instance before applying the setters.
  // Because it is the only constructor, every property starts as null.
  public Svm() { 
  }

  // Stores the value and returns this so calls can be chained, for example new
  // Svm().uuid(u).name(n).state(s). Every property below repeats this pattern, each writing the
  // same field as its setX method.
  public Svm uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUuid() {
    return uuid;
  }


  // Jackson binds the incoming uuid key through this setter, which it pairs with the annotated
  // getUuid by name.
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  // Takes a UUID object, so a caller holding text must parse it first, for example with
  // UUID.fromString.
  public Svm clusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
    return this;
  }

   /**
   * uuid of the cluster
   * @return clusterUuid
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "uuid of the cluster")
  @JsonProperty(JSON_PROPERTY_CLUSTER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get name
   * @return name
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get clusterIp
   * @return clusterIp
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get iscsi
   * @return iscsi
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ISCSI)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get state
   * @return state
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get type
   * @return type
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get hasAFFCapability
   * @return hasAFFCapability
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HAS_A_F_F_CAPABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get hasFASCapability
   * @return hasFASCapability
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HAS_F_A_S_CAPABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get version
   * @return version
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get protocol
   * @return protocol
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROTOCOL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get snapshotPolicy
   * @return snapshotPolicy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapshotPolicy getSnapshotPolicy() {
    return snapshotPolicy;
  }


  public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
  }


  // Stores the caller's list itself, not a copy. Later changes the caller makes to that list show
  // up in this Svm, and addQosPoliciesItem appends into that same list.
  public Svm qosPolicies(List<QosPolicy> qosPolicies) {
    this.qosPolicies = qosPolicies;
    return this;
  }

  // Creates an ArrayList on first use, so items can be added without setting a list first; two
  // calls on a fresh Svm leave a two-element list. If a list was set earlier, the item goes into
  // that list, and the call fails if that list does not support add.
  public Svm addQosPoliciesItem(QosPolicy qosPoliciesItem) {
    if (this.qosPolicies == null) {
      this.qosPolicies = new ArrayList<>();
    }
    this.qosPolicies.add(qosPoliciesItem);
    return this;
  }

   /**
   * Get qosPolicies
   * @return qosPolicies
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<QosPolicy> getQosPolicies() {
    // Returns the held list itself, or null when no list was ever set or added. Callers must check
    // for null, and any change they make to the result alters this Svm.
    return qosPolicies;
  }


  public void setQosPolicies(List<QosPolicy> qosPolicies) {
    this.qosPolicies = qosPolicies;
  }


  public Svm aggrs(List<SvmAggr> aggrs) {
    this.aggrs = aggrs;
    return this;
  }

  // Creates the list lazily in the same way as addQosPoliciesItem: the first call makes a new
  // ArrayList, and later calls append to whatever list is held.
  public Svm addAggrsItem(SvmAggr aggrsItem) {
    if (this.aggrs == null) {
      this.aggrs = new ArrayList<>();
    }
    this.aggrs.add(aggrsItem);
    return this;
  }

   /**
   * Get aggrs
   * @return aggrs
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AGGRS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get space
   * @return space
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get svmQos
   * @return svmQos
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get platformType
   * @return platformType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PlatformType getPlatformType() {
    return platformType;
  }


  public void setPlatformType(PlatformType platformType) {
    this.platformType = platformType;
  }


  // Because this fluent method takes an argument, Jackson does not treat it as a boolean
  // is-getter. The property is bound through getIsAsymmetric and setIsAsymmetric under the key
  // is_asymmetric, and isNfsVaaiSupported and isKerberosEnabled below follow the same pattern.
  public Svm isAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
    return this;
  }

   /**
   * Get isAsymmetric
   * @return isAsymmetric
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "")
  @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Specifies whether its cluster is designed for disaggregated storage.
   * @return disaggregated
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "false", value = "Specifies whether its cluster is designed for disaggregated storage.")
  @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Specifies whether or not the VAAI feature is enabled.
   * @return isNfsVaaiSupported
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "Specifies whether or not the VAAI feature is enabled.")
  @JsonProperty(JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Specifies whether or not the Kerberos is enabled.
   * @return isKerberosEnabled
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "false", value = "Specifies whether or not the Kerberos is enabled.")
  @JsonProperty(JSON_PROPERTY_IS_KERBEROS_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

   /**
   * Get status
   * @return status
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StorageBackendStatus getStatus() {
    return status;
  }


  public void setStatus(StorageBackendStatus status) {
    this.status = status;
  }


  public Svm supportedProtocols(List<SupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
    return this;
  }

  // Creates the list on first use, like the other add*Item methods. Adding the same
  // SupportedProtocols value twice stores it twice, because the list does not check for
  // duplicates.
  public Svm addSupportedProtocolsItem(SupportedProtocols supportedProtocolsItem) {
    if (this.supportedProtocols == null) {
      this.supportedProtocols = new ArrayList<>();
    }
    this.supportedProtocols.add(supportedProtocolsItem);
    return this;
  }

   /**
   * List of supported protocols.
   * @return supportedProtocols
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "List of supported protocols.")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_PROTOCOLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<SupportedProtocols> getSupportedProtocols() {
    return supportedProtocols;
  }


  public void setSupportedProtocols(List<SupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
  }


  // Stored apart from clusterUuid and clusterIp, and nothing here keeps the three in agreement;
  // setting one leaves the others unchanged.
  public Svm cluster(ClusterConcise cluster) {
    this.cluster = cluster;
    return this;
  }

   /**
   * Get cluster
   * @return cluster
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

  // Creates the list on first use, or appends to the list passed to psls or setPsls, so that
  // caller's list grows too.
  public Svm addPslsItem(PSL pslsItem) {
    if (this.psls == null) {
      this.psls = new ArrayList<>();
    }
    this.psls.add(pslsItem);
    return this;
  }

   /**
   * Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.
   * @return psls
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
  @JsonProperty(JSON_PROPERTY_PSLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<PSL> getPsls() {
    return psls;
  }


  public void setPsls(List<PSL> psls) {
    this.psls = psls;
  }


  // Two Svm objects are equal only when all twenty-five fields match under Objects.equals, which
  // treats two nulls as equal. Nested values and list elements are compared with their own equals
  // methods.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain Svm, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Svm svm = (Svm) o;
    // A null list and an empty list are unequal here. For example, an Svm that once had an item
    // added and then removed through the getter does not equal a fresh Svm.
    return Objects.equals(this.uuid, svm.uuid) &&
        Objects.equals(this.clusterUuid, svm.clusterUuid) &&
        Objects.equals(this.name, svm.name) &&
        Objects.equals(this.clusterIp, svm.clusterIp) &&
        Objects.equals(this.iscsi, svm.iscsi) &&
        Objects.equals(this.state, svm.state) &&
        Objects.equals(this.type, svm.type) &&
        Objects.equals(this.hasAFFCapability, svm.hasAFFCapability) &&
        Objects.equals(this.hasFASCapability, svm.hasFASCapability) &&
        Objects.equals(this.version, svm.version) &&
        Objects.equals(this.protocol, svm.protocol) &&
        Objects.equals(this.snapshotPolicy, svm.snapshotPolicy) &&
        Objects.equals(this.qosPolicies, svm.qosPolicies) &&
        Objects.equals(this.aggrs, svm.aggrs) &&
        Objects.equals(this.space, svm.space) &&
        Objects.equals(this.svmQos, svm.svmQos) &&
        Objects.equals(this.platformType, svm.platformType) &&
        Objects.equals(this.isAsymmetric, svm.isAsymmetric) &&
        Objects.equals(this.disaggregated, svm.disaggregated) &&
        Objects.equals(this.isNfsVaaiSupported, svm.isNfsVaaiSupported) &&
        Objects.equals(this.isKerberosEnabled, svm.isKerberosEnabled) &&
        Objects.equals(this.status, svm.status) &&
        Objects.equals(this.supportedProtocols, svm.supportedProtocols) &&
        Objects.equals(this.cluster, svm.cluster) &&
        Objects.equals(this.psls, svm.psls);
  }

  // Hashes the same twenty-five fields that equals compares, so equal objects get equal hashes.
  // Every field is mutable, so changing an Svm after it is stored in a HashSet or used as a
  // HashMap key leaves it in the wrong bucket, and lookups miss it.
  @Override
  public int hashCode() {
    return Objects.hash(uuid, clusterUuid, name, clusterIp, iscsi, state, type, hasAFFCapability, hasFASCapability, version, protocol, snapshotPolicy, qosPolicies, aggrs, space, svmQos, platformType, isAsymmetric, disaggregated, isNfsVaaiSupported, isKerberosEnabled, status, supportedProtocols, cluster, psls);
  }

  // Builds a multi-line dump with one line per field, in the same order as the JSON keys. It
  // labels each line with the Java field name rather than the JSON key, for example platformType
  // instead of platform_type.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Svm {\n");
    // Each value goes through toIndentedString, so a nested object's own multi-line text is
    // shifted right to sit under its field.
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
  private String toIndentedString(Object o) {
    // Prints a null field as the word null, so toString never calls a method on a null value.
    if (o == null) {
      return "null";
    }
    // For example, a nested value printing the three lines "class V {", "    a: 1", "}" becomes
    // "class V {", "        a: 1", "    }", lining up under the four-space field prefix. The first
    // line is left unindented because it follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }

}
