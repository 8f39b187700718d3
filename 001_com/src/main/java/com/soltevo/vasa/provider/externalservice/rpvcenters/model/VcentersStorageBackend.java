/*
 * Holds one storage backend record as a mutable JSON data model that Jackson reads and writes
 * through the annotated getters, mapping snake_case keys to camelCase fields. Callers fill it in
 * either with the fluent methods, which assign and return this so calls can be chained, or with
 * the plain void setters, which assign the same fields. List properties start as null and are only
 * created when an add…Item method is first called, so "never set" and "set to an empty list"
 * remain different states. equals, hashCode and toString each walk the full set of fields. No
 * method checks or validates a value, and no method copies one.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The order listed here fixes the key order Jackson uses when it writes this object, whatever the
 * order of fields or methods below; a new property left out of this list is still written, but
 * after the listed keys.
 */
@JsonPropertyOrder({
  VcentersStorageBackend.JSON_PROPERTY_ID,
  VcentersStorageBackend.JSON_PROPERTY_DISCOVERY_JOB_ID,
  VcentersStorageBackend.JSON_PROPERTY_DISCOVERY_JOB,
  VcentersStorageBackend.JSON_PROPERTY_NAME,
  VcentersStorageBackend.JSON_PROPERTY_PARENT_SCOPE,
  VcentersStorageBackend.JSON_PROPERTY_PARENT_NAME,
  VcentersStorageBackend.JSON_PROPERTY_SVMS,
  VcentersStorageBackend.JSON_PROPERTY_TYPE,
  VcentersStorageBackend.JSON_PROPERTY_PLATFORM_TYPE,
  VcentersStorageBackend.JSON_PROPERTY_IS_ASYMMETRIC,
  VcentersStorageBackend.JSON_PROPERTY_DISAGGREGATED,
  VcentersStorageBackend.JSON_PROPERTY_STORAGE_ID,
  VcentersStorageBackend.JSON_PROPERTY_PARENT_STORAGE_ID,
  VcentersStorageBackend.JSON_PROPERTY_SCOPE,
  VcentersStorageBackend.JSON_PROPERTY_PEER_STORAGES,
  VcentersStorageBackend.JSON_PROPERTY_HOSTNAME_OR_IP,
  VcentersStorageBackend.JSON_PROPERTY_USERNAME,
  VcentersStorageBackend.JSON_PROPERTY_PASSWORD,
  VcentersStorageBackend.JSON_PROPERTY_PORT,
  VcentersStorageBackend.JSON_PROPERTY_CREDENTIAL_ID,
  VcentersStorageBackend.JSON_PROPERTY_SECURITY_CERTIFICATE,
  VcentersStorageBackend.JSON_PROPERTY_VERSION,
  VcentersStorageBackend.JSON_PROPERTY_MODEL,
  VcentersStorageBackend.JSON_PROPERTY_STATUS,
  VcentersStorageBackend.JSON_PROPERTY_SPACE,
  VcentersStorageBackend.JSON_PROPERTY_QOS,
  VcentersStorageBackend.JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED,
  VcentersStorageBackend.JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES,
  VcentersStorageBackend.JSON_PROPERTY_SUPPORTED_PROTOCOLS,
  VcentersStorageBackend.JSON_PROPERTY_DATA_REDUCTION,
  VcentersStorageBackend.JSON_PROPERTY_IS_KERBEROS_ENABLED,
  VcentersStorageBackend.JSON_PROPERTY_PSLS,
  VcentersStorageBackend.JSON_PROPERTY_METROCLUSTER
})
public class VcentersStorageBackend {
  // Each JSON_PROPERTY_ constant is the exact wire key. The same constant feeds both the
  // property-order list above and the @JsonProperty on the matching getter, so renaming a key here
  // changes both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  // Like every field here, it starts as null and stays null until a setter, a fluent method or
  // deserialization fills it; no constructor or default supplies a value.
  private UUID id;

  public static final String JSON_PROPERTY_DISCOVERY_JOB_ID = "discovery_job_id";
  // Kept as a String, not a UUID, so any text identifier is accepted as-is on input and written
  // back unchanged.
  private String discoveryJobId;

  public static final String JSON_PROPERTY_DISCOVERY_JOB = "discovery_job";
  // Held alongside discoveryJobId as a separate property; nothing in this class keeps the two
  // consistent with each other.
  private VcentersSbDiscoveryJob discoveryJob;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_PARENT_SCOPE = "parent_scope";
  // Shares its type with scope below; the two are independent fields and nothing here derives one
  // from the other.
  private VcentersAssociatedStorageBackendScope parentScope;

  public static final String JSON_PROPERTY_PARENT_NAME = "parent_name";
  private String parentName;

  public static final String JSON_PROPERTY_SVMS = "svms";
  // Initialised to null rather than an empty list, so a backend whose svms were never set reads
  // back as null from getSvms, and equals treats it as different from one holding an empty list.
  private List<VcentersStorageBackendSvm> svms = null;

  public static final String JSON_PROPERTY_TYPE = "type";
  private VcentersAssociatedStorageBackendType type;

  public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
  private VcentersPlatformType platformType;

  public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
  // Boxed Boolean, like the other flags, so it has three states: true, false, and null for "not
  // provided". Unboxing the getter's result straight into a boolean throws NullPointerException
  // when it is null.
  private Boolean isAsymmetric;
  
  public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
  // Only a getter is declared for this field. It is read only through getDisaggregated and through
  // equals, hashCode and toString.
  private Boolean disaggregated;  

  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  private UUID storageId;

  public static final String JSON_PROPERTY_PARENT_STORAGE_ID = "parent_storage_id";
  private UUID parentStorageId;

  public static final String JSON_PROPERTY_SCOPE = "scope";
  private VcentersAssociatedStorageBackendScope scope;

  public static final String JSON_PROPERTY_PEER_STORAGES = "peer_storages";
  // Same lazy-list rule as svms: it stays null until peerStorages(...), setPeerStorages or
  // addPeerStoragesItem assigns or creates it.
  private List<PeerStorage> peerStorages = null;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

  public static final String JSON_PROPERTY_USERNAME = "username";
  private String username;

  public static final String JSON_PROPERTY_PASSWORD = "password";
  private String password;

  public static final String JSON_PROPERTY_PORT = "port";
  // Kept as text, not a number, so any string is stored without parsing or range checks. Although
  // the property description mentions a default of 443, nothing in this class fills one in, and an
  // unset port reads back as null.
  private String port;

  public static final String JSON_PROPERTY_CREDENTIAL_ID = "credential_id";
  private UUID credentialId;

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

  public static final String JSON_PROPERTY_QOS = "qos";
  private VcentersQos qos;

  public static final String JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED = "is_nfs_vaai_supported";
  private Boolean isNfsVaaiSupported;

  public static final String JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES = "supported_datastore_types";
  private List<VcentersSupportedDatastoreType> supportedDatastoreTypes = null;

  public static final String JSON_PROPERTY_SUPPORTED_PROTOCOLS = "supported_protocols";
  private List<VcentersSvmSupportedProtocols> supportedProtocols = null;

  public static final String JSON_PROPERTY_DATA_REDUCTION = "data_reduction";
  // Boxed Float so an absent value stays null instead of becoming 0.0. Because equals goes through
  // Float.equals, two NaN values count as equal, while 0.0f and -0.0f do not.
  private Float dataReduction;

  public static final String JSON_PROPERTY_IS_KERBEROS_ENABLED = "is_kerberos_enabled";
  private Boolean isKerberosEnabled;

  public static final String JSON_PROPERTY_PSLS = "psls";
  private List<VcentersPsl> psls = null;

  public static final String JSON_PROPERTY_METROCLUSTER = "metrocluster";
  // Last property in both the field list and the @JsonPropertyOrder list, so it is the final key
  // written.
  private StorageBackendMetrocluster metrocluster;


  // Fluent form of setId. It assigns the field and returns this, so calls chain, for example new
  // VcentersStorageBackend().id(u).name("n"). Every other fluent method in the class follows the
  // same pattern.
  public VcentersStorageBackend id(UUID id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    // Jackson serializes through this annotated getter. USE_DEFAULTS defers to the mapper's or
    // class's inclusion setting, so whether a null id is written as null or omitted depends on how
    // the ObjectMapper is configured.
    return id;
  }

  // Plain setter with the same effect as id(UUID) but no return value, for callers or frameworks
  // that expect the JavaBean setter form.
  public void setId(UUID id) {
    this.id = id;
  }

  public VcentersStorageBackend discoveryJobId(String discoveryJobId) {
    this.discoveryJobId = discoveryJobId;
    return this;
  }

   /**
   * Identifier for the job from discovery, applicable only in case of new storage backend addition
   * @return discoveryJobId
  **/
  @Nullable
  @ApiModelProperty(example = "1", value = "Identifier for the job from discovery, applicable only in case of new storage backend addition")
  @JsonProperty(JSON_PROPERTY_DISCOVERY_JOB_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDiscoveryJobId() {
    return discoveryJobId;
  }

  public void setDiscoveryJobId(String discoveryJobId) {
    this.discoveryJobId = discoveryJobId;
  }

  public VcentersStorageBackend discoveryJob(VcentersSbDiscoveryJob discoveryJob) {
    this.discoveryJob = discoveryJob;
    return this;
  }

   /**
   * Get discoveryJob
   * @return discoveryJob
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DISCOVERY_JOB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersSbDiscoveryJob getDiscoveryJob() {
    return discoveryJob;
  }

  public void setDiscoveryJob(VcentersSbDiscoveryJob discoveryJob) {
    this.discoveryJob = discoveryJob;
  }

  public VcentersStorageBackend name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Cluster OR SVM name
   * @return name
  **/
  @Nullable
  @ApiModelProperty(example = "Cluster1 OR vs0", value = "Cluster OR SVM name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public VcentersStorageBackend parentScope(VcentersAssociatedStorageBackendScope parentScope) {
    this.parentScope = parentScope;
    return this;
  }

   /**
   * Get parentScope
   * @return parentScope
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PARENT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersAssociatedStorageBackendScope getParentScope() {
    return parentScope;
  }

  public void setParentScope(VcentersAssociatedStorageBackendScope parentScope) {
    this.parentScope = parentScope;
  }

  public VcentersStorageBackend parentName(String parentName) {
    this.parentName = parentName;
    return this;
  }

   /**
   * parent storage backend name or null if direct SVM added without adding Cluster
   * @return parentName
  **/
  @Nullable
  @ApiModelProperty(example = "Cluster1 OR vs0", value = "parent storage backend name or null if direct SVM added without adding Cluster")
  @JsonProperty(JSON_PROPERTY_PARENT_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  public VcentersStorageBackend svms(List<VcentersStorageBackendSvm> svms) {
    this.svms = svms;
    return this;
  }

  // Appends one element, creating the backing list on first use. For example, two calls on a fresh
  // object give a two-element ArrayList, whereas getSvms before any call returns null.
  public VcentersStorageBackend addSvmsItem(VcentersStorageBackendSvm svmsItem) {
    // This null check is what lets the list field start as null; without it the first add would
    // throw NullPointerException.
    if (this.svms == null) {
      this.svms = new ArrayList<>();
    }
    // If the list was assigned earlier through svms(...) or setSvms, this adds to that same
    // caller-supplied list object. When that list is unmodifiable, such as one from List.of, the
    // add throws UnsupportedOperationException.
    this.svms.add(svmsItem);
    return this;
  }

   /**
   * Get svms
   * @return svms
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcentersStorageBackendSvm> getSvms() {
    return svms;
  }

  // Stores the reference it is given, not a copy. Later changes the caller makes to that list show
  // up in this object, and in its equals and hashCode results.
  public void setSvms(List<VcentersStorageBackendSvm> svms) {
    this.svms = svms;
  }

  public VcentersStorageBackend type(VcentersAssociatedStorageBackendType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersAssociatedStorageBackendType getType() {
    return type;
  }

  public void setType(VcentersAssociatedStorageBackendType type) {
    this.type = type;
  }

  public VcentersStorageBackend platformType(VcentersPlatformType platformType) {
    this.platformType = platformType;
    return this;
  }

   /**
   * Get platformType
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

  // Same fluent pattern as the others; these few members use tab indentation but behave exactly
  // like the rest.
  public VcentersStorageBackend isAsymmetric(Boolean isAsymmetric) {
	    this.isAsymmetric = isAsymmetric;
	    return this;
	  }

	   /**
	   * Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa
	   * @return isAsymmetric
	  **/
	  @Nullable
	  @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
	  @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
	  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	  public Boolean getIsAsymmetric() {
	    // The explicit @JsonProperty ties this getter to the key is_asymmetric. Without it,
	    // Jackson would derive the name isAsymmetric from the method name.
	    return isAsymmetric;
	  }

	  public void setIsAsymmetric(Boolean isAsymmetric) {
	    this.isAsymmetric = isAsymmetric;
	  }

	  /**
	  * Denotes whether the chosen platform_type is disaggregated.
	  * @return disaggregated
	  **/
	  @Nullable
	  @ApiModelProperty(value = "Denotes whether the chosen platform_type is disaggregated.")
	  @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
	  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	  public Boolean getDisaggregated() {
	    // Bound to the key disaggregated and, like the other getters, @Nullable, so callers must
	    // handle a null result.
	    return disaggregated;
	  }
	   
	  // Assigns storageId and returns this; it is kept separate from id, and nothing in this class
	  // links or compares the two values.
	  public VcentersStorageBackend storageId(UUID storageId) {
	    this.storageId = storageId;
	    return this;
	  }

   /**
   * Cluster OR SVM Id
   * @return storageId
  **/
  @Nullable
  @ApiModelProperty(value = "Cluster OR SVM Id")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getStorageId() {
    return storageId;
  }

  public void setStorageId(UUID storageId) {
    this.storageId = storageId;
  }

  // Stores the value with no check against type or scope; any rule that it applies only to one
  // kind of backend is described, not enforced here.
  public VcentersStorageBackend parentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
    return this;
  }

   /**
   * Parent cluster storage ID and applicable only for SVM type
   * @return parentStorageId
  **/
  @Nullable
  @ApiModelProperty(value = "Parent cluster storage ID and applicable only for SVM type")
  @JsonProperty(JSON_PROPERTY_PARENT_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getParentStorageId() {
    return parentStorageId;
  }

  public void setParentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
  }

  public VcentersStorageBackend scope(VcentersAssociatedStorageBackendScope scope) {
    this.scope = scope;
    return this;
  }

   /**
   * Get scope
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

  // Replaces the whole list reference, discarding any items added earlier through
  // addPeerStoragesItem; passing null resets it to the never-set state.
  public VcentersStorageBackend peerStorages(List<PeerStorage> peerStorages) {
    this.peerStorages = peerStorages;
    return this;
  }

  // Same lazy creation as addSvmsItem: the first call makes a new ArrayList, and later calls
  // append to whatever list the field then holds.
  public VcentersStorageBackend addPeerStoragesItem(PeerStorage peerStoragesItem) {
    if (this.peerStorages == null) {
      this.peerStorages = new ArrayList<>();
    }
    this.peerStorages.add(peerStoragesItem);
    return this;
  }

   /**
   * Get peerStorages
   * @return peerStorages
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PEER_STORAGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PeerStorage> getPeerStorages() {
    return peerStorages;
  }

  public void setPeerStorages(List<PeerStorage> peerStorages) {
    this.peerStorages = peerStorages;
  }

  public VcentersStorageBackend hostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

   /**
   * Host IP address or FQDN name
   * @return hostnameOrIp
  **/
  @Nullable
  @ApiModelProperty(example = "203.0.113.1 OR esxi001.storage.example", value = "Host IP address or FQDN name")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHostnameOrIp() {
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }

  public VcentersStorageBackend username(String username) {
    this.username = username;
    return this;
  }

   /**
   * Storage Cluster/SVM username
   * @return username
  **/
  @Nullable
  @ApiModelProperty(example = "admin", value = "Storage Cluster/SVM username")
  @JsonProperty(JSON_PROPERTY_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public VcentersStorageBackend password(String password) {
    this.password = password;
    return this;
  }

   /**
   * Storage Cluster/SVM user password
   * @return password
  **/
  @Nullable
  @ApiModelProperty(value = "Storage Cluster/SVM user password")
  @JsonProperty(JSON_PROPERTY_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  // Takes the port as a string, so a value like "443" is stored verbatim and values such as "" or
  // "abc" are accepted without error.
  public VcentersStorageBackend port(String port) {
    this.port = port;
    return this;
  }

   /**
   * Storage Cluster/SVM port. Defaulted to 443
   * @return port
  **/
  @Nullable
  @ApiModelProperty(example = "443", value = "Storage Cluster/SVM port. Defaulted to 443")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPort() {
    // Returns exactly what was stored, which may be null or non-numeric text; any caller that
    // needs a number must parse it and handle NumberFormatException.
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public VcentersStorageBackend credentialId(UUID credentialId) {
    this.credentialId = credentialId;
    return this;
  }

   /**
   * Get credentialId
   * @return credentialId
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREDENTIAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getCredentialId() {
    return credentialId;
  }

  public void setCredentialId(UUID credentialId) {
    this.credentialId = credentialId;
  }

  public VcentersStorageBackend securityCertificate(SecurityCertificate securityCertificate) {
    this.securityCertificate = securityCertificate;
    return this;
  }

   /**
   * Get securityCertificate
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

  public VcentersStorageBackend version(VcentersStorageBackendVersion version) {
    this.version = version;
    return this;
  }

   /**
   * Get version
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

  public VcentersStorageBackend model(String model) {
    this.model = model;
    return this;
  }

   /**
   * Storage cluster/SVM model
   * @return model
  **/
  @Nullable
  @ApiModelProperty(example = "SIMBOX", value = "Storage cluster/SVM model")
  @JsonProperty(JSON_PROPERTY_MODEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public VcentersStorageBackend status(VcentersStorageBackendStatus status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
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

  public VcentersStorageBackend space(VcentersStorageBackendSpace space) {
    this.space = space;
    return this;
  }

   /**
   * Get space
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

  public VcentersStorageBackend qos(VcentersQos qos) {
    this.qos = qos;
    return this;
  }

   /**
   * Get qos
   * @return qos
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersQos getQos() {
    return qos;
  }

  public void setQos(VcentersQos qos) {
    this.qos = qos;
  }

  // The description limits this flag to one backend kind, but the method stores any value
  // regardless of type.
  public VcentersStorageBackend isNfsVaaiSupported(Boolean isNfsVaaiSupported) {
    this.isNfsVaaiSupported = isNfsVaaiSupported;
    return this;
  }

   /**
   * Applicable for SVM only
   * @return isNfsVaaiSupported
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Applicable for SVM only")
  @JsonProperty(JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsNfsVaaiSupported() {
    return isNfsVaaiSupported;
  }

  public void setIsNfsVaaiSupported(Boolean isNfsVaaiSupported) {
    this.isNfsVaaiSupported = isNfsVaaiSupported;
  }

  // Assigning null here makes getSupportedDatastoreTypes return null again; the next
  // addSupportedDatastoreTypesItem call will then create a fresh list.
  public VcentersStorageBackend supportedDatastoreTypes(List<VcentersSupportedDatastoreType> supportedDatastoreTypes) {
    this.supportedDatastoreTypes = supportedDatastoreTypes;
    return this;
  }

  public VcentersStorageBackend addSupportedDatastoreTypesItem(VcentersSupportedDatastoreType supportedDatastoreTypesItem) {
    if (this.supportedDatastoreTypes == null) {
      this.supportedDatastoreTypes = new ArrayList<>();
    }
    this.supportedDatastoreTypes.add(supportedDatastoreTypesItem);
    return this;
  }

   /**
   * List of supported datastore types. This is applicable/available only in case of Storage VM.
   * @return supportedDatastoreTypes
  **/
  @Nullable
  @ApiModelProperty(value = "List of supported datastore types. This is applicable/available only in case of Storage VM.")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcentersSupportedDatastoreType> getSupportedDatastoreTypes() {
    return supportedDatastoreTypes;
  }

  public void setSupportedDatastoreTypes(List<VcentersSupportedDatastoreType> supportedDatastoreTypes) {
    this.supportedDatastoreTypes = supportedDatastoreTypes;
  }

  public VcentersStorageBackend supportedProtocols(List<VcentersSvmSupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
    return this;
  }

  public VcentersStorageBackend addSupportedProtocolsItem(VcentersSvmSupportedProtocols supportedProtocolsItem) {
    if (this.supportedProtocols == null) {
      this.supportedProtocols = new ArrayList<>();
    }
    this.supportedProtocols.add(supportedProtocolsItem);
    return this;
  }

   /**
   * Get supportedProtocols
   * @return supportedProtocols
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_PROTOCOLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcentersSvmSupportedProtocols> getSupportedProtocols() {
    return supportedProtocols;
  }

  public void setSupportedProtocols(List<VcentersSvmSupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
  }

  // Accepts any Float, including null, NaN or negative numbers, without range checks.
  public VcentersStorageBackend dataReduction(Float dataReduction) {
    this.dataReduction = dataReduction;
    return this;
  }

   /**
   * Data Reduction
   * @return dataReduction
  **/
  @Nullable
  @ApiModelProperty(example = "1.65", value = "Data Reduction")
  @JsonProperty(JSON_PROPERTY_DATA_REDUCTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getDataReduction() {
    return dataReduction;
  }

  public void setDataReduction(Float dataReduction) {
    this.dataReduction = dataReduction;
  }

  public VcentersStorageBackend isKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
    return this;
  }

   /**
   * Get isKerberosEnabled
   * @return isKerberosEnabled
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "")
  @JsonProperty(JSON_PROPERTY_IS_KERBEROS_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsKerberosEnabled() {
    return isKerberosEnabled;
  }

  public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
  }

  public VcentersStorageBackend psls(List<VcentersPsl> psls) {
    this.psls = psls;
    return this;
  }

  public VcentersStorageBackend addPslsItem(VcentersPsl pslsItem) {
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
  @Nullable
  @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
  @JsonProperty(JSON_PROPERTY_PSLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcentersPsl> getPsls() {
    return psls;
  }

  public void setPsls(List<VcentersPsl> psls) {
    this.psls = psls;
  }

  public VcentersStorageBackend metrocluster(StorageBackendMetrocluster metrocluster) {
    this.metrocluster = metrocluster;
    return this;
  }

   /**
   * Get metrocluster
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


  // Two objects are equal only when they are the same class and every field matches under
  // Objects.equals. Lists are compared element by element in order, and nested model objects
  // through their own equals.
  @Override
  public boolean equals(Object o) {
    // A fast path for comparing an object with itself, which also keeps reflexivity cheap.
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means an instance of a subclass is never equal to an
    // instance of this class, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersStorageBackend vcentersStorageBackend = (VcentersStorageBackend) o;
    // Objects.equals treats two nulls as equal and does not throw when only one side is null; for
    // example, two freshly built objects with every field null compare equal.
    return Objects.equals(this.id, vcentersStorageBackend.id) &&
        Objects.equals(this.discoveryJobId, vcentersStorageBackend.discoveryJobId) &&
        Objects.equals(this.discoveryJob, vcentersStorageBackend.discoveryJob) &&
        Objects.equals(this.name, vcentersStorageBackend.name) &&
        Objects.equals(this.parentScope, vcentersStorageBackend.parentScope) &&
        Objects.equals(this.parentName, vcentersStorageBackend.parentName) &&
        Objects.equals(this.svms, vcentersStorageBackend.svms) &&
        Objects.equals(this.type, vcentersStorageBackend.type) &&
        Objects.equals(this.platformType, vcentersStorageBackend.platformType) &&
        Objects.equals(this.isAsymmetric, vcentersStorageBackend.isAsymmetric) &&
        Objects.equals(this.disaggregated, vcentersStorageBackend.disaggregated) &&
        Objects.equals(this.storageId, vcentersStorageBackend.storageId) &&
        Objects.equals(this.parentStorageId, vcentersStorageBackend.parentStorageId) &&
        Objects.equals(this.scope, vcentersStorageBackend.scope) &&
        Objects.equals(this.peerStorages, vcentersStorageBackend.peerStorages) &&
        Objects.equals(this.hostnameOrIp, vcentersStorageBackend.hostnameOrIp) &&
        Objects.equals(this.username, vcentersStorageBackend.username) &&
        Objects.equals(this.password, vcentersStorageBackend.password) &&
        Objects.equals(this.port, vcentersStorageBackend.port) &&
        Objects.equals(this.credentialId, vcentersStorageBackend.credentialId) &&
        Objects.equals(this.securityCertificate, vcentersStorageBackend.securityCertificate) &&
        Objects.equals(this.version, vcentersStorageBackend.version) &&
        Objects.equals(this.model, vcentersStorageBackend.model) &&
        Objects.equals(this.status, vcentersStorageBackend.status) &&
        Objects.equals(this.space, vcentersStorageBackend.space) &&
        Objects.equals(this.qos, vcentersStorageBackend.qos) &&
        Objects.equals(this.isNfsVaaiSupported, vcentersStorageBackend.isNfsVaaiSupported) &&
        Objects.equals(this.supportedDatastoreTypes, vcentersStorageBackend.supportedDatastoreTypes) &&
        Objects.equals(this.supportedProtocols, vcentersStorageBackend.supportedProtocols) &&
        Objects.equals(this.dataReduction, vcentersStorageBackend.dataReduction) &&
        Objects.equals(this.isKerberosEnabled, vcentersStorageBackend.isKerberosEnabled) &&
        Objects.equals(this.psls, vcentersStorageBackend.psls) &&
        Objects.equals(this.metrocluster, vcentersStorageBackend.metrocluster);
  }

  // Hashes the same 33 fields that equals compares, so equal objects always get equal hashes.
  // Because every field is mutable, changing one after the object is placed in a HashSet or used
  // as a HashMap key changes its hash, and the entry can no longer be found.
  @Override
  public int hashCode() {
    // Objects.hash wraps its arguments in an array and uses Arrays.hashCode, so field order
    // affects the result and a null field contributes 0.
    return Objects.hash(id, discoveryJobId, discoveryJob, name, parentScope, parentName, svms, type, platformType, isAsymmetric, disaggregated,
        storageId, parentStorageId, scope, peerStorages, hostnameOrIp, username, password, port,
        credentialId, securityCertificate, version, model, status, space, qos, isNfsVaaiSupported,
        supportedDatastoreTypes, supportedProtocols, dataReduction, isKerberosEnabled, psls, metrocluster);
  }


  // Builds a multi-line text form with one "name: value" line per field, in the same order as the
  // field declarations, enclosed in "class VcentersStorageBackend {" and "}".
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header line names the class literally, so a subclass still prints this name unless it
    // overrides toString.
    sb.append("class VcentersStorageBackend {\n");
    
    // Each value goes through toIndentedString so that a nested object's own multi-line output
    // lines up under its key instead of starting at column zero.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    discoveryJobId: ").append(toIndentedString(discoveryJobId)).append("\n");
    sb.append("    discoveryJob: ").append(toIndentedString(discoveryJob)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parentScope: ").append(toIndentedString(parentScope)).append("\n");
    sb.append("    parentName: ").append(toIndentedString(parentName)).append("\n");
    sb.append("    svms: ").append(toIndentedString(svms)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
    sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
    sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
    sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
    sb.append("    parentStorageId: ").append(toIndentedString(parentStorageId)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    peerStorages: ").append(toIndentedString(peerStorages)).append("\n");
    sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb.append("    credentialId: ").append(toIndentedString(credentialId)).append("\n");
    sb.append("    securityCertificate: ").append(toIndentedString(securityCertificate)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    isNfsVaaiSupported: ").append(toIndentedString(isNfsVaaiSupported)).append("\n");
    sb.append("    supportedDatastoreTypes: ").append(toIndentedString(supportedDatastoreTypes)).append("\n");
    sb.append("    supportedProtocols: ").append(toIndentedString(supportedProtocols)).append("\n");
    sb.append("    dataReduction: ").append(toIndentedString(dataReduction)).append("\n");
    sb.append("    isKerberosEnabled: ").append(toIndentedString(isKerberosEnabled)).append("\n");
    sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
    sb.append("    metrocluster: ").append(toIndentedString(metrocluster)).append("\n");
    // The closing brace is not indented and has no trailing newline, so an enclosing object's
    // toIndentedString can indent this whole block consistently.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the four-character text null, so unset fields print as "id: null" instead of causing
    // a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so only the lines after the first move right. For
    // example, the nested text "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }",
    // aligning it under its parent key. Lists print through their own toString, and any newlines
    // inside their elements are indented the same way.
    return o.toString().replace("\n", "\n    ");
  }

}
