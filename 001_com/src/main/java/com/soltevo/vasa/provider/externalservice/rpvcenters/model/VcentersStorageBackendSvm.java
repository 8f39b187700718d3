/*
 * Holds one storage VM record as a mutable Jackson bean with twenty properties, whose JSON key
 * names come from the JSON_PROPERTY constants and whose output order is fixed by the class
 * annotation. Most properties can be written either through a chaining method that returns this or
 * through a void setter, and every property is read through a getter annotated with its JSON key.
 * The four list properties start as null and come into being only when assigned or when an
 * add...Item method first runs. equals, hashCode and toString all walk the same twenty fields in
 * the same order, so a new field must be added to each of them and to the order list to keep them
 * in step.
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
 * Fixes the order in which Jackson writes the properties, whatever the field or method order; a
 * property left out of this list would still be written, but after the listed ones.
 */
@JsonPropertyOrder({
  VcentersStorageBackendSvm.JSON_PROPERTY_NAME,
  VcentersStorageBackendSvm.JSON_PROPERTY_TYPE,
  VcentersStorageBackendSvm.JSON_PROPERTY_PLATFORM_TYPE,
  VcentersStorageBackendSvm.JSON_PROPERTY_IS_ASYMMETRIC,
  VcentersStorageBackendSvm.JSON_PROPERTY_DISAGGREGATED,
  VcentersStorageBackendSvm.JSON_PROPERTY_STORAGE_ID,
  VcentersStorageBackendSvm.JSON_PROPERTY_PARENT_STORAGE_ID,
  VcentersStorageBackendSvm.JSON_PROPERTY_SCOPE,
  VcentersStorageBackendSvm.JSON_PROPERTY_PEER_STORAGES,
  VcentersStorageBackendSvm.JSON_PROPERTY_HOSTNAME_OR_IP,
  VcentersStorageBackendSvm.JSON_PROPERTY_VERSION,
  VcentersStorageBackendSvm.JSON_PROPERTY_MODEL,
  VcentersStorageBackendSvm.JSON_PROPERTY_STATUS,
  VcentersStorageBackendSvm.JSON_PROPERTY_SPACE,
  VcentersStorageBackendSvm.JSON_PROPERTY_QOS,
  VcentersStorageBackendSvm.JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED,
  VcentersStorageBackendSvm.JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES,
  VcentersStorageBackendSvm.JSON_PROPERTY_SUPPORTED_PROTOCOLS,
  VcentersStorageBackendSvm.JSON_PROPERTY_IS_KERBEROS_ENABLED,
  VcentersStorageBackendSvm.JSON_PROPERTY_PSLS
})

public class VcentersStorageBackendSvm {
  // Each JSON_PROPERTY constant is the wire name used in the getter's @JsonProperty and in the
  // order list, so changing a value renames the key in every JSON document without touching the
  // Java accessor names.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_TYPE = "type";
  private VcentersAssociatedStorageBackendType type;

  public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
  private VcentersPlatformType platformType;

  public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
  // Boxed Boolean rather than boolean, so null stands for an absent value and stays distinct from
  // false both in equals and in JSON.
  private Boolean isAsymmetric;

  public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
  private Boolean disaggregated;

  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  // Held as UUID rather than String, so equals compares parsed values: an upper-case and a
  // lower-case spelling of the same id compare equal once read in.
  private UUID storageId;

  public static final String JSON_PROPERTY_PARENT_STORAGE_ID = "parent_storage_id";
  private UUID parentStorageId;

  public static final String JSON_PROPERTY_SCOPE = "scope";
  private VcentersAssociatedStorageBackendScope scope;

  public static final String JSON_PROPERTY_PEER_STORAGES = "peer_storages";
  // Starts as null rather than empty and stays null until peerStorages, setPeerStorages or
  // addPeerStoragesItem assigns it; a null list and an empty list are not equal in equals.
  private List<PeerStorage> peerStorages = null;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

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

  public static final String JSON_PROPERTY_IS_KERBEROS_ENABLED = "is_kerberos_enabled";
  private Boolean isKerberosEnabled;

  public static final String JSON_PROPERTY_PSLS = "psls";
  private List<VcentersPsl> psls = null;

  // Chaining form of setName: assigns the field and returns this, so calls can be strung together,
  // as in new VcentersStorageBackendSvm().name("vs0").model("SIMBOX"); each chaining method in the
  // class follows this pattern.
  public VcentersStorageBackendSvm name(String name) {
    this.name = name;
    return this;
  }

   /**
   * SVM name
   * @return name
  */
  @Nullable
  @ApiModelProperty(example = "vs0", value = "SVM name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    // Returns null when no name was set or the JSON left it out; every getter in the class carries
    // the same @Nullable marking, so callers must check each value before use.
    return name;
  }

  // Void setter following bean naming, which Jackson deserialization can use; it writes the same
  // field as name(...), so the two may be mixed freely.
  public void setName(String name) {
    this.name = name;
  }

  public VcentersStorageBackendSvm type(VcentersAssociatedStorageBackendType type) {
    this.type = type;
    return this;
  }

  // USE_DEFAULTS defers null and empty handling to the class or mapper settings, so whether a null
  // type is written as null or left out depends on the ObjectMapper configuration rather than on
  // this class.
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

  public VcentersStorageBackendSvm platformType(VcentersPlatformType platformType) {
    this.platformType = platformType;
    return this;
  }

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

  public VcentersStorageBackendSvm isAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
    return this;
  }

   /**
   * Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa
   * @return isAsymmetric
  */
  @Nullable
  @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
  @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsAsymmetric() {
    // The @JsonProperty annotation pins the key to is_asymmetric, so the getIs prefix in the
    // accessor name has no effect on the JSON key.
    return isAsymmetric;
  }

  public void setIsAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
  }

   /**
   * Denotes whether the chosen platform_type is disaggregated.
   * @return disaggregated
  */
  @Nullable
  @ApiModelProperty(value = "Denotes whether the chosen platform_type is disaggregated.")
  @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getDisaggregated() {
    return disaggregated;
  }

  public VcentersStorageBackendSvm storageId(UUID storageId) {
    this.storageId = storageId;
    return this;
  }

   /**
   * SVM Id
   * @return storageId
  */
  @Nullable
  @ApiModelProperty(value = "SVM Id")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getStorageId() {
    return storageId;
  }

  public void setStorageId(UUID storageId) {
    this.storageId = storageId;
  }

  public VcentersStorageBackendSvm parentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
    return this;
  }

   /**
   * Cluster Id
   * @return parentStorageId
  */
  @Nullable
  @ApiModelProperty(value = "Cluster Id")
  @JsonProperty(JSON_PROPERTY_PARENT_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getParentStorageId() {
    // Nothing here relates this value to storageId, so both may hold the same UUID, and either may
    // be null independently of the other.
    return parentStorageId;
  }

  public void setParentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
  }

  public VcentersStorageBackendSvm scope(VcentersAssociatedStorageBackendScope scope) {
    this.scope = scope;
    return this;
  }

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

  // Stores the caller's list itself, not a copy, so later changes through either reference are
  // seen by both, and a later addPeerStoragesItem appends into the caller's list.
  public VcentersStorageBackendSvm peerStorages(List<PeerStorage> peerStorages) {
    this.peerStorages = peerStorages;
    return this;
  }

  public VcentersStorageBackendSvm addPeerStoragesItem(PeerStorage peerStoragesItem) {
    // Creates the list on first add so an object built only through add calls needs no prior
    // setter; if a list was already assigned, the item goes into that list, and an unmodifiable
    // one such as from List.of makes add throw UnsupportedOperationException.
    if (this.peerStorages == null) {
      this.peerStorages = new ArrayList<PeerStorage>();
    }
    // No check rejects a null item or an item already present, so duplicates stay and each counts
    // separately in equals.
    this.peerStorages.add(peerStoragesItem);
    return this;
  }

  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PEER_STORAGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PeerStorage> getPeerStorages() {
    // Returns the live list, so a caller that modifies it changes this object and its hashCode.
    return peerStorages;
  }

  public void setPeerStorages(List<PeerStorage> peerStorages) {
    this.peerStorages = peerStorages;
  }

  public VcentersStorageBackendSvm hostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

   /**
   * Host IP address or FQDN name
   * @return hostnameOrIp
  */
  @Nullable
  @ApiModelProperty(example = "1.1.1.1 OR esxi001.storage.example", value = "Host IP address or FQDN name")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHostnameOrIp() {
    // Kept as free text; nothing in this class checks that the value is a valid host name or
    // address.
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }

  public VcentersStorageBackendSvm version(VcentersStorageBackendVersion version) {
    this.version = version;
    return this;
  }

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

  public VcentersStorageBackendSvm model(String model) {
    this.model = model;
    return this;
  }

   /**
   * Storage SVM model
   * @return model
  */
  @Nullable
  @ApiModelProperty(example = "SIMBOX", value = "Storage SVM model")
  @JsonProperty(JSON_PROPERTY_MODEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public VcentersStorageBackendSvm status(VcentersStorageBackendStatus status) {
    this.status = status;
    return this;
  }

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

  public VcentersStorageBackendSvm space(VcentersStorageBackendSpace space) {
    this.space = space;
    return this;
  }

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

  public VcentersStorageBackendSvm qos(VcentersQos qos) {
    this.qos = qos;
    return this;
  }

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

  public VcentersStorageBackendSvm isNfsVaaiSupported(Boolean isNfsVaaiSupported) {
    this.isNfsVaaiSupported = isNfsVaaiSupported;
    return this;
  }

   /**
   * Applicable for SVM only
   * @return isNfsVaaiSupported
  */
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

  public VcentersStorageBackendSvm supportedDatastoreTypes(List<VcentersSupportedDatastoreType> supportedDatastoreTypes) {
    this.supportedDatastoreTypes = supportedDatastoreTypes;
    return this;
  }

  // Same lazy creation as addPeerStoragesItem: two calls on a fresh object give a two-element
  // ArrayList, while calling supportedDatastoreTypes(null) afterwards drops both and the next add
  // starts again from a new empty list.
  public VcentersStorageBackendSvm addSupportedDatastoreTypesItem(VcentersSupportedDatastoreType supportedDatastoreTypesItem) {
    if (this.supportedDatastoreTypes == null) {
      this.supportedDatastoreTypes = new ArrayList<VcentersSupportedDatastoreType>();
    }
    this.supportedDatastoreTypes.add(supportedDatastoreTypesItem);
    return this;
  }

   /**
   * List of supported datastore types. This is applicable/available only in case of Storage VM.
   * @return supportedDatastoreTypes
  */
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

  public VcentersStorageBackendSvm supportedProtocols(List<VcentersSvmSupportedProtocols> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
    return this;
  }

  // Items keep their call order, and that order matters: equals compares lists element by element,
  // so protocols added as A then B do not equal the same protocols added as B then A.
  public VcentersStorageBackendSvm addSupportedProtocolsItem(VcentersSvmSupportedProtocols supportedProtocolsItem) {
    if (this.supportedProtocols == null) {
      this.supportedProtocols = new ArrayList<VcentersSvmSupportedProtocols>();
    }
    this.supportedProtocols.add(supportedProtocolsItem);
    return this;
  }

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

  public VcentersStorageBackendSvm isKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
    return this;
  }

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

  public VcentersStorageBackendSvm psls(List<VcentersPsl> psls) {
    this.psls = psls;
    return this;
  }

  // Appends in call order, and Jackson writes the items into the psls array in that same order.
  public VcentersStorageBackendSvm addPslsItem(VcentersPsl pslsItem) {
    if (this.psls == null) {
      this.psls = new ArrayList<VcentersPsl>();
    }
    this.psls.add(pslsItem);
    return this;
  }

   /**
   * Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.
   * @return psls
  */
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

  @Override
  public boolean equals(Object o) {
    // The same instance is equal to itself without comparing any field.
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so a subclass instance never equals a base instance even
    // with identical fields, which keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the getClass check above has already matched the exact
    // class.
    VcentersStorageBackendSvm vcentersStorageBackendSvm = (VcentersStorageBackendSvm) o;
    // Objects.equals treats two nulls as equal and a null against a value as unequal; list fields
    // compare by size and then element by element in order, so a null list differs from an empty
    // one.
    return Objects.equals(this.name, vcentersStorageBackendSvm.name) &&
        Objects.equals(this.type, vcentersStorageBackendSvm.type) &&
        Objects.equals(this.platformType, vcentersStorageBackendSvm.platformType) &&
        Objects.equals(this.isAsymmetric, vcentersStorageBackendSvm.isAsymmetric) &&
        Objects.equals(this.disaggregated, vcentersStorageBackendSvm.disaggregated) &&
        Objects.equals(this.storageId, vcentersStorageBackendSvm.storageId) &&
        Objects.equals(this.parentStorageId, vcentersStorageBackendSvm.parentStorageId) &&
        Objects.equals(this.scope, vcentersStorageBackendSvm.scope) &&
        Objects.equals(this.peerStorages, vcentersStorageBackendSvm.peerStorages) &&
        Objects.equals(this.hostnameOrIp, vcentersStorageBackendSvm.hostnameOrIp) &&
        Objects.equals(this.version, vcentersStorageBackendSvm.version) &&
        Objects.equals(this.model, vcentersStorageBackendSvm.model) &&
        Objects.equals(this.status, vcentersStorageBackendSvm.status) &&
        Objects.equals(this.space, vcentersStorageBackendSvm.space) &&
        Objects.equals(this.qos, vcentersStorageBackendSvm.qos) &&
        Objects.equals(this.isNfsVaaiSupported, vcentersStorageBackendSvm.isNfsVaaiSupported) &&
        Objects.equals(this.supportedDatastoreTypes, vcentersStorageBackendSvm.supportedDatastoreTypes) &&
        Objects.equals(this.supportedProtocols, vcentersStorageBackendSvm.supportedProtocols) &&
        Objects.equals(this.isKerberosEnabled, vcentersStorageBackendSvm.isKerberosEnabled) &&
        Objects.equals(this.psls, vcentersStorageBackendSvm.psls);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields as equals, so equal objects give equal hashes; a null field
    // contributes zero, and because lists are hashed by content, changing a list after this object
    // is stored as a HashMap key or HashSet member makes it unfindable.
    return Objects.hash(name, type, platformType, isAsymmetric, disaggregated, storageId, parentStorageId, scope, peerStorages, hostnameOrIp, version, model, status, space, qos, isNfsVaaiSupported, supportedDatastoreTypes, supportedProtocols, isKerberosEnabled, psls);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header uses fixed text rather than getClass, so a subclass prints the same class name.
    sb.append("class VcentersStorageBackendSvm {\n");
    
    // Each field goes on its own line four spaces under the header, passed through
    // toIndentedString so a nested object's own lines sit one level deeper.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
    sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
    sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
    sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
    sb.append("    parentStorageId: ").append(toIndentedString(parentStorageId)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    peerStorages: ").append(toIndentedString(peerStorages)).append("\n");
    sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    isNfsVaaiSupported: ").append(toIndentedString(isNfsVaaiSupported)).append("\n");
    sb.append("    supportedDatastoreTypes: ").append(toIndentedString(supportedDatastoreTypes)).append("\n");
    sb.append("    supportedProtocols: ").append(toIndentedString(supportedProtocols)).append("\n");
    sb.append("    isKerberosEnabled: ").append(toIndentedString(isKerberosEnabled)).append("\n");
    sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints the literal text null for a missing value instead of calling toString on it, which
    // would throw NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so a nested value whose text is a header line, a line
    // indented by four spaces and a closing brace comes out with its middle line at eight spaces
    // and its brace at four; the first line gets no extra indent because it follows the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
