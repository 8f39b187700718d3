/*
 * Holds one storage backend record as a mutable bean that Jackson reads and writes as JSON, using
 * the snake_case keys held in the JSON_PROPERTY_* constants and emitted in the order fixed by
 * @JsonPropertyOrder. Each of the thirteen fields has a fluent method that assigns and returns
 * this for chaining, plus a plain getter and setter. The Jackson annotations sit on the getters,
 * so serialization reads through them. equals, hashCode and toString all cover the same thirteen
 * fields. Nothing is validated and every getter is @Nullable, so any field may be absent.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/** Storage Backend */
@JsonPropertyOrder(
  {
    // This list fixes the key order in serialized JSON; a new field whose constant is not added
    // here is still written, but Jackson places it after the listed keys.
    CommonsStorageBackend.JSON_PROPERTY_ID,
    CommonsStorageBackend.JSON_PROPERTY_STORAGE_ID,
    CommonsStorageBackend.JSON_PROPERTY_NAME,
    CommonsStorageBackend.JSON_PROPERTY_HOSTNAME_OR_IP,
    CommonsStorageBackend.JSON_PROPERTY_PORT,
    CommonsStorageBackend.JSON_PROPERTY_USERNAME,
    CommonsStorageBackend.JSON_PROPERTY_PASSWORD,
    CommonsStorageBackend.JSON_PROPERTY_SECURITY_CERTIFICATE,
    CommonsStorageBackend.JSON_PROPERTY_VERSION,
    CommonsStorageBackend.JSON_PROPERTY_STATUS,
    CommonsStorageBackend.JSON_PROPERTY_CREDENTIAL_ID,
    CommonsStorageBackend.JSON_PROPERTY_TYPE,
    CommonsStorageBackend.JSON_PROPERTY_METROCLUSTER
  }
)
public class CommonsStorageBackend {

  // Each key constant is shared by @JsonPropertyOrder and the getter's @JsonProperty, so the wire
  // name is defined once; changing the string changes the JSON key for both reading and writing.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  // Jackson turns the JSON string into a UUID while reading, so a value that is not a valid UUID
  // makes deserialization of the whole object fail rather than leaving this field null.
  private UUID storageId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

  public static final String JSON_PROPERTY_PORT = "port";
  // Boxed Long, so an absent port stays null instead of defaulting to 0.
  private Long port;

  public static final String JSON_PROPERTY_USERNAME = "username";
  private String username;

  public static final String JSON_PROPERTY_PASSWORD = "password";
  private String password;

  public static final String JSON_PROPERTY_SECURITY_CERTIFICATE =
    "security_certificate";
  private SecurityCertificate securityCertificate;

  public static final String JSON_PROPERTY_VERSION = "version";
  private CommonsStorageBackendVersion version;

  public static final String JSON_PROPERTY_STATUS = "status";
  private CommonsStorageBackendStatus status;

  public static final String JSON_PROPERTY_CREDENTIAL_ID = "credential_id";
  private UUID credentialId;

  public static final String JSON_PROPERTY_TYPE = "type";
  private CommonsStorageBackendType type;

  public static final String JSON_PROPERTY_METROCLUSTER = "metrocluster";
  private StorageBackendMetrocluster metrocluster;

  // Fluent form of setId that returns this so several fields can be set in one expression, e.g.
  // new CommonsStorageBackend().id("a").name("b").port(443L).
  public CommonsStorageBackend id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Storage backends id
   *
   * @return id
  */
  @Nullable
  @ApiModelProperty(value = "Storage backends id")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // USE_DEFAULTS defers the null-inclusion choice to the ObjectMapper's configuration, so
    // whether a null id appears as "id": null or is left out depends on how the mapper is set up,
    // not on this class.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  // Same chaining pattern as id(...); the UUID is stored as given, with no null check.
  public CommonsStorageBackend storageId(UUID storageId) {
    this.storageId = storageId;
    return this;
  }

  /**
   * ONTAP&#x20;storage&#x20;Cluster&#x2F;SVM&#x20;UUID
   *
   * @return storageId
  */
  @Nullable
  @ApiModelProperty(value = "ONTAP storage Cluster/SVM UUID")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getStorageId() {
    return storageId;
  }

  public void setStorageId(UUID storageId) {
    this.storageId = storageId;
  }

  public CommonsStorageBackend name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Cluster&#x2F;SVM&#x20;name
   *
   * @return name
  */
  @Nullable
  @ApiModelProperty(value = "Cluster/SVM name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CommonsStorageBackend hostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

  /**
   * Storage&#x20;cluster&#x2F;SVM&#x20;name
   *
   * @return hostnameOrIp
  */
  @Nullable
  @ApiModelProperty(value = "Storage cluster/SVM name")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostnameOrIp() {
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }

  public CommonsStorageBackend port(Long port) {
    this.port = port;
    return this;
  }

  /**
   * Get port
   *
   * @return port
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getPort() {
    // May return null when no port was set; unboxing the result straight into a primitive long
    // then throws NullPointerException.
    return port;
  }

  public void setPort(Long port) {
    this.port = port;
  }

  public CommonsStorageBackend username(String username) {
    this.username = username;
    return this;
  }

  /**
   * Storage&#x20;cluster&#x2F;SVM&#x20;admin&#x20;username
   *
   * @return username
  */
  @Nullable
  @ApiModelProperty(value = "Storage cluster/SVM admin username")
  @JsonProperty(JSON_PROPERTY_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public CommonsStorageBackend password(String password) {
    this.password = password;
    return this;
  }

  /**
   * this field will only be used while post and patch operations.
   *
   * @return password
  */
  @Nullable
  @ApiModelProperty(value = "this field will only be used while post and patch operations.")
  @JsonProperty(JSON_PROPERTY_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  // The certificate object is stored by reference, so later changes to it through another
  // reference also show in this backend and in its equals and hashCode.
  public CommonsStorageBackend securityCertificate(
    SecurityCertificate securityCertificate
  ) {
    this.securityCertificate = securityCertificate;
    return this;
  }

  /**
   * Get securityCertificate
   *
   * @return securityCertificate
  */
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

  public CommonsStorageBackend version(CommonsStorageBackendVersion version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   *
   * @return version
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageBackendVersion getVersion() {
    return version;
  }

  public void setVersion(CommonsStorageBackendVersion version) {
    this.version = version;
  }

  public CommonsStorageBackend status(CommonsStorageBackendStatus status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageBackendStatus getStatus() {
    return status;
  }

  public void setStatus(CommonsStorageBackendStatus status) {
    this.status = status;
  }

  public CommonsStorageBackend credentialId(UUID credentialId) {
    this.credentialId = credentialId;
    return this;
  }

  /**
   * credential_id
   *
   * @return credentialId
  */
  @Nullable
  @ApiModelProperty(value = "credential_id")
  @JsonProperty(JSON_PROPERTY_CREDENTIAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getCredentialId() {
    return credentialId;
  }

  // Plain setter used by Jackson when reading; like every setter here it accepts null and
  // overwrites any earlier value.
  public void setCredentialId(UUID credentialId) {
    this.credentialId = credentialId;
  }

  public CommonsStorageBackend type(CommonsStorageBackendType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageBackendType getType() {
    return type;
  }

  public void setType(CommonsStorageBackendType type) {
    this.type = type;
  }

  public CommonsStorageBackend metrocluster(StorageBackendMetrocluster metrocluster) {
    this.metrocluster = metrocluster;
    return this;
  }

  /**
   * Get metrocluster
   *
   * @return metrocluster
  */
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

  // Checks identity first as a shortcut; the getClass comparison means an instance of a subclass
  // is never equal to a CommonsStorageBackend even when every field matches.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsStorageBackend commonsStorageBackend = (CommonsStorageBackend) o;
    // Compares all thirteen fields with Objects.equals, so two nulls count as equal and a null
    // never equals a non-null value; nested types such as version and status rely on their own
    // equals.
    return Objects.equals(this.id, commonsStorageBackend.id) &&
    Objects.equals(
      this.storageId,
      commonsStorageBackend.storageId
    ) &&
    Objects.equals(this.name, commonsStorageBackend.name) &&
    Objects.equals(
      this.hostnameOrIp,
      commonsStorageBackend.hostnameOrIp
    ) &&
    Objects.equals(this.port, commonsStorageBackend.port) &&
    Objects.equals(this.username, commonsStorageBackend.username) &&
    Objects.equals(this.password, commonsStorageBackend.password) &&
    Objects.equals(
      this.securityCertificate,
      commonsStorageBackend.securityCertificate
    ) &&
    Objects.equals(this.version, commonsStorageBackend.version) &&
    Objects.equals(this.status, commonsStorageBackend.status) &&
    Objects.equals(
      this.credentialId,
      commonsStorageBackend.credentialId
    ) &&
    Objects.equals(this.type, commonsStorageBackend.type) &&
    Objects.equals(this.metrocluster, commonsStorageBackend.metrocluster);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal objects at equal hash
    // codes; because every field is mutable, changing one after the object is put in a HashSet or
    // used as a HashMap key changes its hash and the entry can no longer be found.
    return Objects.hash(
      id,
      storageId,
      name,
      hostnameOrIp,
      port,
      username,
      password,
      securityCertificate,
      version,
      status,
      credentialId,
      type,
      metrocluster
    );
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, four spaces in, between
    // "class CommonsStorageBackend {" and "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsStorageBackend {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb
      .append("    storageId: ")
      .append(toIndentedString(storageId))
      .append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb
      .append("    hostnameOrIp: ")
      .append(toIndentedString(hostnameOrIp))
      .append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb
      .append("    username: ")
      .append(toIndentedString(username))
      .append("\n");
    sb
      .append("    password: ")
      .append(toIndentedString(password))
      .append("\n");
    sb
      .append("    securityCertificate: ")
      .append(toIndentedString(securityCertificate))
      .append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb
      .append("    credentialId: ")
      .append(toIndentedString(credentialId))
      .append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb
      .append("    metrocluster: ")
      .append(toIndentedString(metrocluster))
      .append("\n");
    // The closing brace carries no trailing newline, so when this object is nested in another
    // toString, the caller's "\n" ends the line.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of throwing from a call to toString on it.
    if (o == null) {
      return "null";
    }
    // Pushes every line after the first of a nested value four more spaces right, e.g. a nested
    // "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }" so it lines up under its
    // field name.
    return o.toString().replace("\n", "\n    ");
  }
}
