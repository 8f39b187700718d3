/*
 * Holds the details of one storage VM as a mutable bean that Jackson reads from and writes to JSON
 * with snake_case keys. Each property has a private field, a chaining method that sets it and
 * returns this, a getter carrying the JSON and API-doc annotations, and a void setter. The four
 * list properties also get an add method that creates the list on first use. The class-level
 * property order fixes the order of keys when writing, and only storageId and name are written
 * even when null. equals, hashCode and toString all walk the same 22 fields, so a new field must
 * be added to each of them and to the order list; no call order is required, and any property can
 * be set at any time.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * StorageVM details.
 */
@JsonPropertyOrder({
        // Jackson writes the listed properties in exactly this order, ahead of any unlisted ones.
        // Each entry refers to a constant below, so each key string lives in one place, and a
        // misspelt name here fails to compile instead of silently changing the order.
        VcentersStorageVm.JSON_PROPERTY_STORAGE_ID,
        VcentersStorageVm.JSON_PROPERTY_STORAGE_BACKEND_ID,
        VcentersStorageVm.JSON_PROPERTY_NAME,
        VcentersStorageVm.JSON_PROPERTY_HOSTNAME_OR_IP,
        VcentersStorageVm.JSON_PROPERTY_PORT,
        VcentersStorageVm.JSON_PROPERTY_USERNAME,
        VcentersStorageVm.JSON_PROPERTY_PLATFORM_TYPE,
        VcentersStorageVm.JSON_PROPERTY_IS_ASYMMETRIC,
        VcentersStorageVm.JSON_PROPERTY_DISAGGREGATED,
        VcentersStorageVm.JSON_PROPERTY_SCOPE,
        VcentersStorageVm.JSON_PROPERTY_SECURITY_CERTIFICATE,
        VcentersStorageVm.JSON_PROPERTY_PEER_STORAGES,
        VcentersStorageVm.JSON_PROPERTY_STATUS,
        VcentersStorageVm.JSON_PROPERTY_SPACE,
        VcentersStorageVm.JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED,
        VcentersStorageVm.JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES,
        VcentersStorageVm.JSON_PROPERTY_SUPPORTED_PROTOCOLS,
        VcentersStorageVm.JSON_PROPERTY_PARENT_CLUSTER,
        VcentersStorageVm.JSON_PROPERTY_STORAGE_PRIVILEGES,
        VcentersStorageVm.JSON_PROPERTY_QOS,
        VcentersStorageVm.JSON_PROPERTY_IS_KERBEROS_ENABLED,
        VcentersStorageVm.JSON_PROPERTY_PSLS
})
public class VcentersStorageVm {
    // Each JSON_PROPERTY_ constant is the wire key for the field declared after it. The property
    // order above and the getter's JsonProperty annotation both reuse it, so changing a value here
    // renames the key for both reading and writing.
    public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
    // Marked required in the API docs, but nothing in this class rejects null: the no-arg
    // constructor leaves it null and both setters accept null.
    private String storageId;

    public static final String JSON_PROPERTY_STORAGE_BACKEND_ID = "storage_backend_id";
    private String storageBackendId;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
    private String hostnameOrIp;

    public static final String JSON_PROPERTY_PORT = "port";
    // Kept as a String rather than a number, so it is stored and written as JSON text; a caller
    // needing an int must parse it and handle a null or non-numeric value itself.
    private String port;

    public static final String JSON_PROPERTY_USERNAME = "username";
    private String username;

    public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
    // Nested model objects such as this one are held by reference; the fluent and bean setters
    // store the given instance without copying it.
    private VcentersPlatformType platformType;

    public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
    // Boolean wrappers here and below have three states: null means never set or absent from the
    // input, which is distinct from an explicit false. Callers must null-check before unboxing, or
    // they get a NullPointerException.
    private Boolean isAsymmetric;

    public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
    private Boolean disaggregated;

    public static final String JSON_PROPERTY_SCOPE = "scope";
    private VcentersAssociatedStorageBackendScope scope;

    public static final String JSON_PROPERTY_SECURITY_CERTIFICATE = "security_certificate";
    private SecurityCertificate securityCertificate;

    public static final String JSON_PROPERTY_PEER_STORAGES = "peer_storages";
    // List fields start as null rather than empty, so an instance never given peers can be told
    // apart from one given an empty list; the add methods and equals both depend on that
    // difference.
    private List<PeerStorage> peerStorages = null;

    public static final String JSON_PROPERTY_STATUS = "status";
    private VcentersStorageBackendStatus status;

    public static final String JSON_PROPERTY_SPACE = "space";
    private VcentersStorageBackendSpace space;

    public static final String JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED = "is_nfs_vaai_supported";
    private Boolean isNfsVaaiSupported;

    public static final String JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES = "supported_datastore_types";
    private List<VcentersSupportedDatastoreType> supportedDatastoreTypes = null;

    public static final String JSON_PROPERTY_SUPPORTED_PROTOCOLS = "supported_protocols";
    private List<VcentersSvmSupportedProtocols> supportedProtocols = null;

    public static final String JSON_PROPERTY_PARENT_CLUSTER = "parent_cluster";
    private VcentersStorageCluster parentCluster;

    public static final String JSON_PROPERTY_STORAGE_PRIVILEGES = "storage_privileges";
    private VcentersStoragePrivileges storagePrivileges;

    public static final String JSON_PROPERTY_QOS = "qos";
    private VcentersQos qos;

    public static final String JSON_PROPERTY_IS_KERBEROS_ENABLED = "is_kerberos_enabled";
    private Boolean isKerberosEnabled;

    public static final String JSON_PROPERTY_PSLS = "psls";
    // Follows the same null-start rule as the other lists; addPslsItem creates the list on first
    // use.
    private List<VcentersPsl> psls = null;

    // Jackson needs this no-arg constructor to create the bean before populating it, and every
    // field starts out null.
    public VcentersStorageVm() {
    }

    // Fluent setter: assigns the field and returns this so calls chain, e.g. new
    // VcentersStorageVm().name("vs0").port("443"). It lacks a set prefix, so Jackson does not
    // detect it as a property setter.
    public VcentersStorageVm storageId(String storageId) {
        this.storageId = storageId;
        return this;
    }

    /**
     * Storage ID of the Storage VM (ONTAP SVM UUID)
     * @return storageId
     */
    @ApiModelProperty(example = "ed900778-058c-491c-b3a0-0ccb0280132e", required = true, value = "Storage id of the Storage VM (ONTAP SVM uuid)")
    @JsonProperty(JSON_PROPERTY_STORAGE_ID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getStorageId() {
        // Include.ALWAYS overrides the mapper's inclusion setting for this key, so storage_id is
        // written as null rather than dropped when unset; name is the only other property treated
        // this way.
        return storageId;
    }

    // Void bean setter that Jackson uses when reading storage_id. It and storageId(...) write the
    // same field, so whichever runs last wins.
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public VcentersStorageVm storageBackendId(String storageBackendId) {
        this.storageBackendId = storageBackendId;
        return this;
    }

    /**
     * The storage backend id of the SVM
     * @return storageBackendId
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "d50073ce-35b4-4c51-9d2e-4ce66f802c35",
            value = "Storage backend id of the SVM onboarded or "
                    + "associated with the vCenter")
    @JsonProperty(JSON_PROPERTY_STORAGE_BACKEND_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getStorageBackendId() {
        // USE_DEFAULTS defers to class and mapper defaults, and this class declares none. Whether
        // a null storage_backend_id is omitted therefore depends on how the ObjectMapper is
        // configured, unlike the two ALWAYS keys.
        return storageBackendId;
    }

    public void setStorageBackendId(String storageBackendId) {
        this.storageBackendId = storageBackendId;
    }

    public VcentersStorageVm name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Name of the Storage VM
     * @return name
     */
    @ApiModelProperty(example = "vs0", required = true, value = "Name of the Storage VM")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getName() {
        // Returned as stored, with no trimming or uniqueness check, so two storage VMs with the
        // same name but different ids compare unequal.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VcentersStorageVm hostnameOrIp(String hostnameOrIp) {
        this.hostnameOrIp = hostnameOrIp;
        return this;
    }

    /**
     * Hostname or IP address of management LIF of the SVM
     * @return hostnameOrIp
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "10.10.10.1", value = "Hostname or IP address of management LIF of the SVM")
    @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getHostnameOrIp() {
        return hostnameOrIp;
    }

    public void setHostnameOrIp(String hostnameOrIp) {
        this.hostnameOrIp = hostnameOrIp;
    }

    public VcentersStorageVm port(String port) {
        this.port = port;
        return this;
    }

    /**
     * Port of management LIF of the SVM
     * @return port
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "443", value = "Port of management LIF of the SVM")
    @JsonProperty(JSON_PROPERTY_PORT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getPort() {
        // Returns the text exactly as set, for example "443"; this class never parses it or checks
        // its range.
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public VcentersStorageVm username(String username) {
        this.username = username;
        return this;
    }

    /**
     * Storage VM Username
     * @return username
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "admin", value = "Storage VM username")
    @JsonProperty(JSON_PROPERTY_USERNAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getUsername() {
        // Returned as stored; toString also prints this value along with every other field.
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public VcentersStorageVm platformType(VcentersPlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    /**
     * Get platformType
     * @return platformType
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersPlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(VcentersPlatformType platformType) {
        this.platformType = platformType;
    }

    public VcentersStorageVm isAsymmetric(Boolean isAsymmetric) {
        this.isAsymmetric = isAsymmetric;
        return this;
    }

    /**
     * Denotes whether the chosen platform_type is asymmetric.
     * This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa.
     * @return isAsymmetric
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. "
            + "This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
    @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getIsAsymmetric() {
        // The field has an is prefix and the getter a get prefix, yet the key is still
        // is_asymmetric, because the JsonProperty annotation supplies it, not the method name.
        return isAsymmetric;
    }

    public void setIsAsymmetric(Boolean isAsymmetric) {
        this.isAsymmetric = isAsymmetric;
    }

    public VcentersStorageVm disaggregated(Boolean disaggregated) {
        this.disaggregated = disaggregated;
        return this;
    }

    /**
     * Denotes whether the chosen platform_type is disaggregated.
     *
     * @return disaggregated
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "Denotes whether the chosen platform_type is disaggregated.")
    @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getDisaggregated() {
        // A null here is not the same as false: equals treats null and Boolean.FALSE as different
        // values.
        return disaggregated;
    }

    public void setDisaggregated(Boolean disaggregated) {
        this.disaggregated = disaggregated;
    }

    public VcentersStorageVm scope(VcentersAssociatedStorageBackendScope scope) {
        this.scope = scope;
        return this;
    }

    /**
     * Get scope
     * @return scope
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SCOPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersAssociatedStorageBackendScope getScope() {
        return scope;
    }

    public void setScope(VcentersAssociatedStorageBackendScope scope) {
        this.scope = scope;
    }

    public VcentersStorageVm securityCertificate(SecurityCertificate securityCertificate) {
        this.securityCertificate = securityCertificate;
        return this;
    }

    /**
     * Get securityCertificate
     * @return securityCertificate
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SECURITY_CERTIFICATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public SecurityCertificate getSecurityCertificate() {
        return securityCertificate;
    }

    public void setSecurityCertificate(SecurityCertificate securityCertificate) {
        this.securityCertificate = securityCertificate;
    }

    public VcentersStorageVm peerStorages(List<PeerStorage> peerStorages) {
        this.peerStorages = peerStorages;
        return this;
    }

    // Creates an ArrayList on first use, so callers can add items without ever calling the list
    // setter. For example, two calls on a fresh instance leave a two-element list in insertion
    // order.
    public VcentersStorageVm addPeerStoragesItem(PeerStorage peerStoragesItem) {
        if (this.peerStorages == null) {
            this.peerStorages = new ArrayList<>();
        }
        // Appends to whatever list the field holds. A list passed in through peerStorages(...) or
        // the setter is modified in place, and one that rejects add makes this call throw; null
        // items are accepted.
        this.peerStorages.add(peerStoragesItem);
        return this;
    }

    /**
     * Get peerStorages
     * @return peerStorages
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PEER_STORAGES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<PeerStorage> getPeerStorages() {
        // Returns the stored list itself, not a copy, so changes the caller makes to it show up in
        // this object and in its equals and hashCode.
        return peerStorages;
    }

    // Replaces the whole list reference, including with null, which discards any items added
    // earlier.
    public void setPeerStorages(List<PeerStorage> peerStorages) {
        this.peerStorages = peerStorages;
    }

    public VcentersStorageVm status(VcentersStorageBackendStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Get status
     * @return status
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STATUS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersStorageBackendStatus getStatus() {
        return status;
    }

    public void setStatus(VcentersStorageBackendStatus status) {
        this.status = status;
    }

    public VcentersStorageVm space(VcentersStorageBackendSpace space) {
        this.space = space;
        return this;
    }

    /**
     * Get space
     * @return space
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SPACE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersStorageBackendSpace getSpace() {
        return space;
    }

    public void setSpace(VcentersStorageBackendSpace space) {
        this.space = space;
    }

    public VcentersStorageVm isNfsVaaiSupported(Boolean isNfsVaaiSupported) {
        this.isNfsVaaiSupported = isNfsVaaiSupported;
        return this;
    }

    /**
     * Indicates whether VAAI supported on this SVM. Applicable for SVM only.
     * @return isNfsVaaiSupported
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "true", value = "Indicates whether VAAI supported on this SVM. Applicable for SVM only.")
    @JsonProperty(JSON_PROPERTY_IS_NFS_VAAI_SUPPORTED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getIsNfsVaaiSupported() {
        return isNfsVaaiSupported;
    }

    public void setIsNfsVaaiSupported(Boolean isNfsVaaiSupported) {
        this.isNfsVaaiSupported = isNfsVaaiSupported;
    }

    // Stores the caller's list reference, so later addSupportedDatastoreTypesItem calls modify
    // that same list object.
    public VcentersStorageVm supportedDatastoreTypes(List<VcentersSupportedDatastoreType> supportedDatastoreTypes) {
        this.supportedDatastoreTypes = supportedDatastoreTypes;
        return this;
    }

    // Uses the same lazy creation as addPeerStoragesItem; duplicates are kept, since a List does
    // no de-duplication.
    public VcentersStorageVm addSupportedDatastoreTypesItem(VcentersSupportedDatastoreType supportedDatastoreTypesItem) {
        if (this.supportedDatastoreTypes == null) {
            this.supportedDatastoreTypes = new ArrayList<>();
        }
        this.supportedDatastoreTypes.add(supportedDatastoreTypesItem);
        return this;
    }

    /**
     * List of supported datastore types. This is available only in case of Storage VM
     * @return supportedDatastoreTypes
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "List of supported datastore types. This is applicable/available only in case of Storage VM.")
    @JsonProperty(JSON_PROPERTY_SUPPORTED_DATASTORE_TYPES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<VcentersSupportedDatastoreType> getSupportedDatastoreTypes() {
        return supportedDatastoreTypes;
    }

    public void setSupportedDatastoreTypes(List<VcentersSupportedDatastoreType> supportedDatastoreTypes) {
        this.supportedDatastoreTypes = supportedDatastoreTypes;
    }

    public VcentersStorageVm supportedProtocols(List<VcentersSvmSupportedProtocols> supportedProtocols) {
        this.supportedProtocols = supportedProtocols;
        return this;
    }

    // Lazily creates the list like the other add methods, then appends in call order.
    public VcentersStorageVm addSupportedProtocolsItem(VcentersSvmSupportedProtocols supportedProtocolsItem) {
        if (this.supportedProtocols == null) {
            this.supportedProtocols = new ArrayList<>();
        }
        this.supportedProtocols.add(supportedProtocolsItem);
        return this;
    }

    /**
     * Get supportedProtocols
     * @return supportedProtocols
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SUPPORTED_PROTOCOLS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<VcentersSvmSupportedProtocols> getSupportedProtocols() {
        return supportedProtocols;
    }

    public void setSupportedProtocols(List<VcentersSvmSupportedProtocols> supportedProtocols) {
        this.supportedProtocols = supportedProtocols;
    }

    public VcentersStorageVm parentCluster(VcentersStorageCluster parentCluster) {
        this.parentCluster = parentCluster;
        return this;
    }

    /**
     * Get parentCluster
     * @return parentCluster
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PARENT_CLUSTER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersStorageCluster getParentCluster() {
        return parentCluster;
    }

    public void setParentCluster(VcentersStorageCluster parentCluster) {
        this.parentCluster = parentCluster;
    }

    public VcentersStorageVm storagePrivileges(VcentersStoragePrivileges storagePrivileges) {
        this.storagePrivileges = storagePrivileges;
        return this;
    }

    /**
     * Get storagePrivileges
     * @return storagePrivileges
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STORAGE_PRIVILEGES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersStoragePrivileges getStoragePrivileges() {
        return storagePrivileges;
    }

    public void setStoragePrivileges(VcentersStoragePrivileges storagePrivileges) {
        this.storagePrivileges = storagePrivileges;
    }

    public VcentersStorageVm qos(VcentersQos qos) {
        this.qos = qos;
        return this;
    }

    /**
     * Get qos
     * @return qos
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_QOS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public VcentersQos getQos() {
        return qos;
    }

    public void setQos(VcentersQos qos) {
        this.qos = qos;
    }

    public VcentersStorageVm isKerberosEnabled(Boolean isKerberosEnabled) {
        this.isKerberosEnabled = isKerberosEnabled;
        return this;
    }

    /**
     * Get isKerberosEnabled
     * @return isKerberosEnabled
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "false", value = "")
    @JsonProperty(JSON_PROPERTY_IS_KERBEROS_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getIsKerberosEnabled() {
        return isKerberosEnabled;
    }

    public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
        this.isKerberosEnabled = isKerberosEnabled;
    }

    public VcentersStorageVm psls(List<VcentersPsl> psls) {
        this.psls = psls;
        return this;
    }

    // Lazily creates the list and appends, following the same pattern as the other three list
    // properties.
    public VcentersStorageVm addPslsItem(VcentersPsl pslsItem) {
        if (this.psls == null) {
            this.psls = new ArrayList<>();
        }
        this.psls.add(pslsItem);
        return this;
    }

    /**
     * Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.
     * @return psls
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
    @JsonProperty(JSON_PROPERTY_PSLS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<VcentersPsl> getPsls() {
        // Also returned without copying; it stays null until psls(...), setPsls or addPslsItem is
        // called.
        return psls;
    }

    public void setPsls(List<VcentersPsl> psls) {
        this.psls = psls;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object returns true before any of the 22 fields are compared.
        if (this == o) {
            return true;
        }
        // Compares getClass() rather than using instanceof, so a subclass instance never equals a
        // plain VcentersStorageVm even with identical fields, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VcentersStorageVm vcentersStorageVm = (VcentersStorageVm) o;
        // Compares field by field with Objects.equals, which handles nulls and defers to each
        // value's own equals, including element-wise List.equals. A field left null and one set to
        // an empty list differ: peerStorages null against [] makes the whole result false.
        return Objects.equals(this.storageId, vcentersStorageVm.storageId) &&
                Objects.equals(this.storageBackendId, vcentersStorageVm.storageBackendId) &&
                Objects.equals(this.name, vcentersStorageVm.name) &&
                Objects.equals(this.hostnameOrIp, vcentersStorageVm.hostnameOrIp) &&
                Objects.equals(this.port, vcentersStorageVm.port) &&
                Objects.equals(this.username, vcentersStorageVm.username) &&
                Objects.equals(this.platformType, vcentersStorageVm.platformType) &&
                Objects.equals(this.isAsymmetric, vcentersStorageVm.isAsymmetric) &&
                Objects.equals(this.disaggregated, vcentersStorageVm.disaggregated) &&
                Objects.equals(this.scope, vcentersStorageVm.scope) &&
                Objects.equals(this.securityCertificate, vcentersStorageVm.securityCertificate) &&
                Objects.equals(this.peerStorages, vcentersStorageVm.peerStorages) &&
                Objects.equals(this.status, vcentersStorageVm.status) &&
                Objects.equals(this.space, vcentersStorageVm.space) &&
                Objects.equals(this.isNfsVaaiSupported, vcentersStorageVm.isNfsVaaiSupported) &&
                Objects.equals(this.supportedDatastoreTypes, vcentersStorageVm.supportedDatastoreTypes) &&
                Objects.equals(this.supportedProtocols, vcentersStorageVm.supportedProtocols) &&
                Objects.equals(this.parentCluster, vcentersStorageVm.parentCluster) &&
                Objects.equals(this.storagePrivileges, vcentersStorageVm.storagePrivileges) &&
                Objects.equals(this.qos, vcentersStorageVm.qos) &&
                Objects.equals(this.isKerberosEnabled, vcentersStorageVm.isKerberosEnabled) &&
                Objects.equals(this.psls, vcentersStorageVm.psls);
    }

    @Override
    public int hashCode() {
        // Hashes the same 22 fields that equals compares, so equal objects get equal hashes;
        // argument order matters. Because lists hash their elements, changing a list held by an
        // object already used as a HashSet entry or HashMap key changes its hash.
        return Objects.hash(storageId, storageBackendId, name, hostnameOrIp, port, username, platformType, isAsymmetric,
                disaggregated, scope, securityCertificate, peerStorages, status, space, isNfsVaaiSupported,
                supportedDatastoreTypes, supportedProtocols, parentCluster, storagePrivileges, qos,
                isKerberosEnabled, psls);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one four-space-indented line per field, in the same order
        // as the JSON property order, between a class header line and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class VcentersStorageVm {\n");
        sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
        sb.append("    storageBackendId: ").append(toIndentedString(storageBackendId)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
        sb.append("    port: ").append(toIndentedString(port)).append("\n");
        // Every field is printed as held, username included, so the output shows whatever values
        // the object carries.
        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
        sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
        sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
        sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
        sb.append("    securityCertificate: ").append(toIndentedString(securityCertificate)).append("\n");
        // Lists print through List.toString as [a, b]; toIndentedString also indents any line
        // breaks inside an element's own output.
        sb.append("    peerStorages: ").append(toIndentedString(peerStorages)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    space: ").append(toIndentedString(space)).append("\n");
        sb.append("    isNfsVaaiSupported: ").append(toIndentedString(isNfsVaaiSupported)).append("\n");
        sb.append("    supportedDatastoreTypes: ").append(toIndentedString(supportedDatastoreTypes)).append("\n");
        sb.append("    supportedProtocols: ").append(toIndentedString(supportedProtocols)).append("\n");
        sb.append("    parentCluster: ").append(toIndentedString(parentCluster)).append("\n");
        sb.append("    storagePrivileges: ").append(toIndentedString(storagePrivileges)).append("\n");
        sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
        sb.append("    isKerberosEnabled: ").append(toIndentedString(isKerberosEnabled)).append("\n");
        sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
        // The closing brace gets no trailing newline, so when this object is printed inside
        // another one, the brace ends up under the parent's field label.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of throwing on o.toString().
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four more spaces, because the first line follows
        // the field label. A nested value whose toString is the three lines "class X {", "    a:
        // 1", "}" comes back with a at eight spaces and the brace at four.
        return o.toString().replace("\n", "\n    ");
    }

}
