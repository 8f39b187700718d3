/*
 * Holds one storage backend's connection details, identifiers, parent links and nested status
 * objects as a mutable bean that Jackson maps to and from snake_case JSON keys. Each property has
 * a fluent method that assigns it and returns the same instance for chaining, plus a plain getter
 * and setter for frameworks. @Valid on the nested-object getters makes Bean Validation descend
 * into those objects when a backend is validated. equals, hashCode and toString all walk the same
 * sixteen fields, and toString relies on toIndentedString to nest each child's own multi-line
 * output.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

/**
 * Every field starts null and nothing in this class requires any of them to be set, so callers
 * must check each value before use.
 */
public class StorageBackend   {
  /**
   * id is a plain String, so no format is enforced on it; storageId, parentStorageId and
   * credentialId are UUIDs, and Jackson rejects JSON text for them that does not parse as a UUID.
   */
  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")  
  private String name = null;

  @JsonProperty("hostname")
  private String hostname = null;

  /**
   * Held as plain text and included in equals and hashCode, so two backends that differ only in
   * password are unequal; toString is the only member here that hides it.
   */
  @JsonProperty("password")
  private String password = null;

  @JsonProperty("username")
  private String username = null;

  /**
   * Boxed Long, so null means no port was supplied; the value is stored as given with no range
   * check.
   */
  @JsonProperty("port")
  private Long port = null;

  @JsonProperty("security_certificate")
  private SecurityCertificate securityCertificate = null;

  @JsonProperty("storage_id")
  private UUID storageId = null;

  /**
   * parentId refers to another backend by its String id, while parentStorageId is the UUID
   * counterpart of storageId; the class does not keep the two parent fields consistent with each
   * other.
   */
  @JsonProperty("parent_id")
  private String parentId = null;

  @JsonProperty("parent_storage_id")
  private UUID parentStorageId = null;

  @JsonProperty("credential_id")
  private UUID credentialId = null;

  @JsonProperty("metadata")
  private Metadata metadata = null;

  @JsonProperty("type")
  private Type type = null;

  @JsonProperty("status")
  private StorageBackendStatus status = null;

  @JsonProperty("storage_privileges")
  private StoragePrivileges storagePrivileges = null;

  @JsonProperty("metrocluster")
  private MetroCluster metrocluster = null;

  /**
   * Fluent setters like this one assign and return this, so a backend can be built in one chained
   * expression, e.g. new StorageBackend().name(n).hostname(h).port(p).
   */
  public StorageBackend id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Storage backends id
   * @return id
  **/
  @ApiModelProperty(value = "Storage backends id")


  public String getId() {
    return id;
  }

  /**
   * Same effect as id(...) but returns nothing, matching the JavaBean setter shape that frameworks
   * look for.
   */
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
  **/
  @ApiModelProperty(example = "vee-aff300-01-02", value = "ONTAP Storage Cluster/SVM name")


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
  **/
  @ApiModelProperty(example = "10.224.48.43", value = "Storage Cluster/SVM name")


  public String getHostname() {
    return hostname;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public StorageBackend password(String password) {
    this.password = password;
    return this;
  }

   /**
   * Storage Cluster/SVM admin password
   * @return password
  **/
  @ApiModelProperty(value = "Storage Cluster/SVM admin password")


  public String getPassword() {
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
  **/
  @ApiModelProperty(example = "admin", value = "Storage Cluster/SVM admin username")



  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public StorageBackend port(Long port) {
    this.port = port;
    return this;
  }



  @ApiModelProperty(value = "")


  public Long getPort() {
    return port;
  }

  public void setPort(Long port) {
    this.port = port;
  }

  public StorageBackend securityCertificate(SecurityCertificate securityCertificate) {
    this.securityCertificate = securityCertificate;
    return this;
  }


  @ApiModelProperty(value = "")
  @Valid

  public SecurityCertificate getSecurityCertificate() {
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
  **/
  @ApiModelProperty(value = "ONTAP storage Cluster/SVM UUID")

  @Valid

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
  **/
  @ApiModelProperty(value = "Parent storage backend ID")


  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public StorageBackend parentStorageId(UUID parentStorageId) {
    this.parentStorageId = parentStorageId;
    return this;
  }

   /**
   * Parent ONTAP storage Cluster/SVM UUID
   * @return parentStorageId
  **/
  @ApiModelProperty(value = "Parent ONTAP storage Cluster/SVM UUID")

  @Valid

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
  **/
  @ApiModelProperty(value = "Credential ID")

  @Valid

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


  @ApiModelProperty(value = "")
  @Valid

  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(Metadata metadata) {
    this.metadata = metadata;
  }

  public StorageBackend type(Type type) {
    this.type = type;
    return this;
  }


  @ApiModelProperty(value = "")
  @Valid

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


  @ApiModelProperty(value = "")
  @Valid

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
  **/
  @ApiModelProperty(value = "")

  @Valid
  public StoragePrivileges getStoragePrivileges() {
    return storagePrivileges;
  }

  public void setStoragePrivileges(StoragePrivileges storagePrivileges) {
    this.storagePrivileges = storagePrivileges;
  }

  public StorageBackend metrocluster(MetroCluster metrocluster) {
    this.metrocluster = metrocluster;
    return this;
  }

   /**
   * Get metrocluster
   * @return metrocluster
  **/
  @ApiModelProperty(value = "")

  @Valid
  public MetroCluster getMetrocluster() {
    return metrocluster;
  }

  public void setMetrocluster(MetroCluster metrocluster) {
    this.metrocluster = metrocluster;
  }

  /**
   * Compares classes with getClass, so an instance of a subclass never equals a plain
   * StorageBackend even when every field matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the exact-class check above has already passed.
    StorageBackend storageBackend = (StorageBackend) o;
    // Objects.equals treats two nulls as equal, so two freshly created instances with no fields
    // set compare equal.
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

  /**
   * Hashes exactly the fields equals compares, so equal backends always hash alike; changing any
   * field after the object is stored in a HashSet or used as a HashMap key leaves it in the wrong
   * bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, name, hostname, password, username, port, securityCertificate, storageId, parentId, parentStorageId, credentialId, metadata, type, status, storagePrivileges, metrocluster);
  }

  /**
   * Prints every field on its own line, with the password value masked. Nested objects go through toIndentedString so their own
   * lines stay inside this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageBackend {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    hostname: ").append(toIndentedString(hostname)).append("\n");
    // Writes either null or five asterisks, so neither the password nor its length appears in the
    // output.
    sb.append("    password: ").append(password == null ? "null" : "*****").append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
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
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text null instead of a NullPointerException from calling toString on it.
    if (o == null) {
      return "null";
    }
    // Each newline in the child's text gains four spaces, so a child printing "class X {\n    a:
    // 1\n}" appears as "class X {\n        a: 1\n    }" and stays one level deeper than its parent
    // key.
    return o.toString().replace("\n", "\n    ");
  }
}
