/*
 * Describes one storage backend: identifiers, host and port, admin credentials, parent references
 * and several nested objects, all mapped to snake_case JSON keys by Jackson. Each property has a
 * fluent method returning this, a nullable annotated getter and a plain setter; none validates
 * input. Identifiers come in two forms, free-text String ids and UUID storage and credential ids.
 * equals and hashCode compare all sixteen fields, password included. toString prints every field
 * except that the password is masked.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * Sets the order of keys in the written JSON; names must match the JSON_PROPERTY constants, and
 * any property missing from this list is written after the listed ones.
 */
@JsonPropertyOrder({
    "id",
    "name",
    "hostname",
    "password",
    "username",
    "port",
    "security_certificate",
    "storage_id",
    "parent_id",
    "parent_storage_id",
    "credential_id",
    "metadata",
    "type",
    "status",
    "storage_privileges",
    "metrocluster"
})
public class StorageBackend {

  // id and parentId are plain Strings, so any text is accepted; storageId, parentStorageId and
  // credentialId are UUIDs, so Jackson fails deserialization when their JSON value is not a valid
  // UUID string.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_HOSTNAME = "hostname";
  private String hostname;

  // The password is kept as an ordinary String and has an annotated getter, so Jackson writes it
  // into serialized JSON whenever it is set; only toString hides it.
  public static final String JSON_PROPERTY_PASSWORD = "password";
  private String password;

  public static final String JSON_PROPERTY_USERNAME = "username";
  private String username;

  // A Long with no range check; nothing here limits it to valid port numbers.
  public static final String JSON_PROPERTY_PORT = "port";
  private Long port;

  // The nested objects below are mapped by their own classes; this class only holds the references
  // and passes them to equals, hashCode and toString.
  public static final String JSON_PROPERTY_SECURITY_CERTIFICATE = "security_certificate";
  private SecurityCertificate securityCertificate;

  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  // storageId and parentStorageId pair with the String id and parentId: the String ids name this
  // backend and its parent, and the UUIDs name the storage cluster or SVM behind each.
  private UUID storageId;

  public static final String JSON_PROPERTY_PARENT_ID = "parent_id";
  private String parentId;

  public static final String JSON_PROPERTY_PARENT_STORAGE_ID = "parent_storage_id";
  private UUID parentStorageId;

  // The credential id is stored alongside username and password, and neither replaces the other:
  // both may be set at once.
  public static final String JSON_PROPERTY_CREDENTIAL_ID = "credential_id";
  private UUID credentialId;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  private Metadata metadata;

  // Type and StorageBackendStatus are held by reference; their values take part in equals through
  // their own equals methods.
  public static final String JSON_PROPERTY_TYPE = "type";
  private Type type;

  public static final String JSON_PROPERTY_STATUS = "status";
  private StorageBackendStatus status;

  public static final String JSON_PROPERTY_STORAGE_PRIVILEGES = "storage_privileges";
  private StoragePrivileges storagePrivileges;

  public static final String JSON_PROPERTY_METROCLUSTER = "metrocluster";
  private MetroCluster metrocluster;


  // Fluent setter: stores the value and returns this, so a backend can be built in one expression,
  // e.g. new StorageBackend().name("cluster-alpha").username("admin").port(443L).
  public StorageBackend id(String id) {
    
    this.id = id;
    return this;
  }

  /**
   * Storage backends id
   * @return id
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Storage backends id")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // Returns null when no id was set; the getter's @JsonProperty ties the field to the "id" key.
    return id;
  }


  // Setters overwrite the field unconditionally, null included; there is no copy or check.
  public void setId(String id) {
    this.id = id;
  }


  public StorageBackend name(String name) {
    
    this.name = name;
    return this;
  }

  /**
   * ONTAP Storage Cluster/SVM name
   * @return name
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "cluster-alpha", value = "ONTAP Storage Cluster/SVM name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public StorageBackend hostname(String hostname) {
    
    this.hostname = hostname;
    return this;
  }

  /**
   * Storage Cluster/SVM name
   * @return hostname
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "10.224.48.43", value = "Storage Cluster/SVM name")
  @JsonProperty(JSON_PROPERTY_HOSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostname() {
    return hostname;
  }


  public void setHostname(String hostname) {
    this.hostname = hostname;
  }


  // Chaining form of the password setter; the text is kept as given, with no hashing or encoding
  // here.
  public StorageBackend password(String password) {
    
    this.password = password;
    return this;
  }

  /**
   * Storage Cluster/SVM admin password
   * @return password
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Storage Cluster/SVM admin password")
  @JsonProperty(JSON_PROPERTY_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPassword() {
    // Because this getter is mapped, the password appears in serialized output; code that writes a
    // backend to JSON for display must clear it first.
    return password;
  }


  public void setPassword(String password) {
    this.password = password;
  }


  public StorageBackend username(String username) {
    
    this.username = username;
    return this;
  }

  /**
   * Storage Cluster/SVM admin username
   * @return username
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "admin", value = "Storage Cluster/SVM admin username")
  @JsonProperty(JSON_PROPERTY_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUsername() {
    return username;
  }


  public void setUsername(String username) {
    this.username = username;
  }


  // Boxed Long, so an absent port stays null instead of defaulting to 0.
  public StorageBackend port(Long port) {
    
    this.port = port;
    return this;
  }

  /**
   * Get port
   * @return port
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getPort() {
    // Callers must handle null, because the JSON may omit the port.
    return port;
  }


  public void setPort(Long port) {
    this.port = port;
  }


  public StorageBackend securityCertificate(SecurityCertificate securityCertificate) {
    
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
    // Returns the same SecurityCertificate reference that was set; changes made through it are
    // seen by this backend.
    return securityCertificate;
  }


  public void setSecurityCertificate(SecurityCertificate securityCertificate) {
    this.securityCertificate = securityCertificate;
  }


  public StorageBackend storageId(UUID storageId) {
    
    this.storageId = storageId;
    return this;
  }

  /**
   * ONTAP storage Cluster/SVM UUID
   * @return storageId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "ONTAP storage Cluster/SVM UUID")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getStorageId() {
    return storageId;
  }


  public void setStorageId(UUID storageId) {
    this.storageId = storageId;
  }


  public StorageBackend parentId(String parentId) {
    
    this.parentId = parentId;
    return this;
  }

  /**
   * Parent storage backend ID
   * @return parentId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Parent storage backend ID")
  @JsonProperty(JSON_PROPERTY_PARENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getParentId() {
    return parentId;
  }


  public void setParentId(String parentId) {
    this.parentId = parentId;
  }


  // parentStorageId is independent of parentId; one can be set while the other stays null.
  public StorageBackend parentStorageId(UUID parentStorageId) {
    
    this.parentStorageId = parentStorageId;
    return this;
  }

  /**
   * Parent ONTAP storage Cluster/SVM UUID
   * @return parentStorageId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Parent ONTAP storage Cluster/SVM UUID")
  @JsonProperty(JSON_PROPERTY_PARENT_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getParentStorageId() {
    return parentStorageId;
  }


  public void setParentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
  }


  public StorageBackend credentialId(UUID credentialId) {
    
    this.credentialId = credentialId;
    return this;
  }

  /**
   * Credential ID
   * @return credentialId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Credential ID")
  @JsonProperty(JSON_PROPERTY_CREDENTIAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getCredentialId() {
    return credentialId;
  }


  public void setCredentialId(UUID credentialId) {
    this.credentialId = credentialId;
  }


  public StorageBackend metadata(Metadata metadata) {
    
    this.metadata = metadata;
    return this;
  }

  /**
   * Get metadata
   * @return metadata
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Metadata getMetadata() {
    // Metadata is returned as stored, possibly null, with no defensive copy.
    return metadata;
  }


  public void setMetadata(Metadata metadata) {
    this.metadata = metadata;
  }


  public StorageBackend type(Type type) {
    
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Type getType() {
    return type;
  }


  public void setType(Type type) {
    this.type = type;
  }


  public StorageBackend status(StorageBackendStatus status) {
    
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

  public StorageBackendStatus getStatus() {
    return status;
  }


  public void setStatus(StorageBackendStatus status) {
    this.status = status;
  }


  public StorageBackend storagePrivileges(StoragePrivileges storagePrivileges) {
    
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

  public StoragePrivileges getStoragePrivileges() {
    return storagePrivileges;
  }


  public void setStoragePrivileges(StoragePrivileges storagePrivileges) {
    this.storagePrivileges = storagePrivileges;
  }


  // The property is spelled "metrocluster" in the method, the field and the JSON key, while the
  // type is MetroCluster.
  public StorageBackend metrocluster(MetroCluster metrocluster) {
    
    this.metrocluster = metrocluster;
    return this;
  }

  /**
   * Get metrocluster
   * @return metrocluster
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_METROCLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public MetroCluster getMetrocluster() {
    return metrocluster;
  }


  public void setMetrocluster(MetroCluster metrocluster) {
    this.metrocluster = metrocluster;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only an exact StorageBackend runtime class can be equal; null and other classes return false
    // before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageBackend storageBackend = (StorageBackend) o;
    // All sixteen fields take part, so two backends that differ only in password or in a nested
    // object's state are not equal.
    return Objects.equals(this.id, storageBackend.id) &&
        Objects.equals(this.name, storageBackend.name) &&
        Objects.equals(this.hostname, storageBackend.hostname) &&
        Objects.equals(this.password, storageBackend.password) &&
        Objects.equals(this.username, storageBackend.username) &&
        Objects.equals(this.port, storageBackend.port) &&
        Objects.equals(this.securityCertificate, storageBackend.securityCertificate) &&
        Objects.equals(this.storageId, storageBackend.storageId) &&
        Objects.equals(this.parentId, storageBackend.parentId) &&
        Objects.equals(this.parentStorageId, storageBackend.parentStorageId) &&
        Objects.equals(this.credentialId, storageBackend.credentialId) &&
        Objects.equals(this.metadata, storageBackend.metadata) &&
        Objects.equals(this.type, storageBackend.type) &&
        Objects.equals(this.status, storageBackend.status) &&
        Objects.equals(this.storagePrivileges, storageBackend.storagePrivileges) &&
        Objects.equals(this.metrocluster, storageBackend.metrocluster);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, password included; mutating any of them while the object
    // is a key in a hash-based collection breaks lookups.
    return Objects.hash(id, name, hostname, password, username, port, securityCertificate, storageId, parentId, parentStorageId, credentialId, metadata, type, status, storagePrivileges, metrocluster);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one line per field for logging and debugging; nested objects are expanded through
    // their own toString.
    sb.append("class StorageBackend {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    hostname: ").append(toIndentedString(hostname)).append("\n");
    // A set password prints as five asterisks whatever its length, and an unset one as "null", so
    // the output shows only whether a password exists; this line skips toIndentedString on
    // purpose.
    sb.append("    password: ").append(password == null ? "null" : "*****").append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    // Nested values go through toIndentedString so their multi-line output lines up under this
    // field.
    sb.append("    securityCertificate: ").append(toIndentedString(securityCertificate)).append("\n");
    sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    sb.append("    parentStorageId: ").append(toIndentedString(parentStorageId)).append("\n");
    sb.append("    credentialId: ").append(toIndentedString(credentialId)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    storagePrivileges: ").append(toIndentedString(storagePrivileges)).append("\n");
    sb.append("    metrocluster: ").append(toIndentedString(metrocluster)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns "null" for an unset field rather than throwing.
    if (o == null) {
      return "null";
    }
    // Each newline inside a nested value's text gets four spaces after it: "a\nb" becomes "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }

}
