/*
 * Describes one vCenter as a mutable bean that Jackson maps to and from JSON: connection details
 * (host, port, username, password, credential id, certificate), current and desired remote plugin
 * versions, a state, the associated storage backends, a VASA provider and a list of errors. Every
 * property is marked @Nullable and uses the mapper's default inclusion, so whether nulls are
 * written depends on ObjectMapper configuration. Each property has a chaining setter returning
 * this plus a getter and setter. The two list properties also have add...Item methods that create
 * the list on first use. equals, hashCode and toString each cover all fourteen fields.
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
 * Vcenter details
 */
@JsonPropertyOrder({
  // Fixes the order of keys in the serialized JSON to this list; a field added to the class but
  // not listed here is written after these fourteen.
  VcentersVcenter.JSON_PROPERTY_VCGUID,
  VcentersVcenter.JSON_PROPERTY_HOSTNAME_OR_IP,
  VcentersVcenter.JSON_PROPERTY_PORT,
  VcentersVcenter.JSON_PROPERTY_VERSION,
  VcentersVcenter.JSON_PROPERTY_USERNAME,
  VcentersVcenter.JSON_PROPERTY_PASSWORD,
  VcentersVcenter.JSON_PROPERTY_CREDENTIAL_ID,
  VcentersVcenter.JSON_PROPERTY_SECURITY_CERTIFICATE,
  VcentersVcenter.JSON_PROPERTY_PLUGIN_VERSION,
  VcentersVcenter.JSON_PROPERTY_PLUGIN_VERSION_DESIRED,
  VcentersVcenter.JSON_PROPERTY_STATE,
  VcentersVcenter.JSON_PROPERTY_STORAGE_BACKENDS,
  VcentersVcenter.JSON_PROPERTY_VASA_PROVIDER,
  VcentersVcenter.JSON_PROPERTY_ERRORS
})

public class VcentersVcenter {
  // Kept as a plain String, so no format check happens on read, unlike a UUID-typed field, and any
  // text is accepted.
  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

  public static final String JSON_PROPERTY_PORT = "port";
  // The port is a String, so code that opens a connection has to parse it to a number and handle a
  // non-numeric or null value itself.
  private String port;

  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  public static final String JSON_PROPERTY_USERNAME = "username";
  private String username;

  public static final String JSON_PROPERTY_PASSWORD = "password";
  // Username, password and credentialId are separate optional fields; nothing in this class
  // requires either the password or the credential id to be present.
  private String password;

  public static final String JSON_PROPERTY_CREDENTIAL_ID = "credential_id";
  private String credentialId;

  public static final String JSON_PROPERTY_SECURITY_CERTIFICATE = "security_certificate";
  private SecurityCertificate securityCertificate;

  public static final String JSON_PROPERTY_PLUGIN_VERSION = "plugin_version";
  private String pluginVersion;

  public static final String JSON_PROPERTY_PLUGIN_VERSION_DESIRED = "plugin_version_desired";
  private String pluginVersionDesired;

  public static final String JSON_PROPERTY_STATE = "state";
  private VcentersVcenterState state;

  public static final String JSON_PROPERTY_STORAGE_BACKENDS = "storage_backends";
  // Starts as null rather than an empty list, so getStorageBackends returns null until a list is
  // set or an item is added, and callers must check before iterating.
  private List<VcentersAssociatedStorageBackend> storageBackends = null;

  public static final String JSON_PROPERTY_VASA_PROVIDER = "vasa_provider";
  private VcentersVasaProvider vasaProvider;

  public static final String JSON_PROPERTY_ERRORS = "errors";
  // Same null start as storageBackends: getErrors returns null until errors(...), setErrors or
  // addErrorsItem has run.
  private List<Error> errors = null;


  // Sets vcguid and returns this same instance so calls can be chained, e.g. new
  // VcentersVcenter().hostnameOrIp("h").port("443"); the other chaining methods in this class work
  // the same way.
  public VcentersVcenter vcguid(String vcguid) {
    this.vcguid = vcguid;
    return this;
  }

   /**
   * vcenter guid
   * @return vcguid
  **/
  @Nullable
  @ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "vcenter guid")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }


  public VcentersVcenter hostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

   /**
   * IP or FQDN of a vCenter
   * @return hostnameOrIp
  **/
  @Nullable
  @ApiModelProperty(example = "10.60.7.107", value = "IP or FQDN of a vCenter")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostnameOrIp() {
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }


  public VcentersVcenter port(String port) {
    this.port = port;
    return this;
  }

   /**
   * port of the vcenter
   * @return port
  **/
  @Nullable
  @ApiModelProperty(example = "8440", value = "port of the vcenter")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }


  public VcentersVcenter version(String version) {
    this.version = version;
    return this;
  }

   /**
   * vcenter version
   * @return version
  **/
  @Nullable
  @ApiModelProperty(example = "7.0.0.1", value = "vcenter version")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }


  public VcentersVcenter username(String username) {
    this.username = username;
    return this;
  }

   /**
   * username of the vcenter
   * @return username
  **/
  @Nullable
  @ApiModelProperty(example = "admin@vsphere.local", value = "username of the vcenter")
  @JsonProperty(JSON_PROPERTY_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }


  public VcentersVcenter password(String password) {
    this.password = password;
    return this;
  }

   /**
   * password for the given username on the vcenter.
   * @return password
  **/
  @Nullable
  @ApiModelProperty(example = "*******", value = "password for the given username on the vcenter.")
  @JsonProperty(JSON_PROPERTY_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }


  public VcentersVcenter credentialId(String credentialId) {
    this.credentialId = credentialId;
    return this;
  }

   /**
   * credential ID of the vcenter credentials
   * @return credentialId
  **/
  @Nullable
  @ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "credential ID of the vcenter credentials")
  @JsonProperty(JSON_PROPERTY_CREDENTIAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCredentialId() {
    return credentialId;
  }

  public void setCredentialId(String credentialId) {
    this.credentialId = credentialId;
  }


  public VcentersVcenter securityCertificate(SecurityCertificate securityCertificate) {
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


  public VcentersVcenter pluginVersion(String pluginVersion) {
    this.pluginVersion = pluginVersion;
    return this;
  }

   /**
   * Current Remote Plugin version registered on the vcenter
   * @return pluginVersion
  **/
  @Nullable
  @ApiModelProperty(example = "10.0.0.1", value = "Current Remote Plugin version registered on the vcenter")
  @JsonProperty(JSON_PROPERTY_PLUGIN_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPluginVersion() {
    return pluginVersion;
  }

  public void setPluginVersion(String pluginVersion) {
    this.pluginVersion = pluginVersion;
  }


  public VcentersVcenter pluginVersionDesired(String pluginVersionDesired) {
    this.pluginVersionDesired = pluginVersionDesired;
    return this;
  }

   /**
   * Desired Remote Plugin version to be registered on the vcenter. This field is useful in upgrades. In case of upgrade, this field gets updated. Then we know that the current plugin is outdated and needs to be updated.
   * @return pluginVersionDesired
  **/
  @Nullable
  @ApiModelProperty(example = "10.0.0.2", value = "Desired Remote Plugin version to be registered on the vcenter. This field is useful in upgrades. In case of upgrade, this field gets updated. Then we know that the current plugin is outdated and needs to be updated.")
  @JsonProperty(JSON_PROPERTY_PLUGIN_VERSION_DESIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPluginVersionDesired() {
    return pluginVersionDesired;
  }

  public void setPluginVersionDesired(String pluginVersionDesired) {
    this.pluginVersionDesired = pluginVersionDesired;
  }


  public VcentersVcenter state(VcentersVcenterState state) {
    this.state = state;
    return this;
  }

   /**
   * Get state
   * @return state
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersVcenterState getState() {
    return state;
  }

  public void setState(VcentersVcenterState state) {
    this.state = state;
  }


  // Stores the caller's list by reference, not a copy, so later changes to that list show up here,
  // and addStorageBackendsItem then appends into that same list.
  public VcentersVcenter storageBackends(List<VcentersAssociatedStorageBackend> storageBackends) {
    this.storageBackends = storageBackends;
    return this;
  }

  // Creates an ArrayList only when the field is null, then appends; e.g. two calls on a fresh
  // object leave a list of size 2. If a list was set earlier it is appended to, and one that does
  // not support add, such as a List.of result, throws UnsupportedOperationException.
  public VcentersVcenter addStorageBackendsItem(VcentersAssociatedStorageBackend storageBackendsItem) {
    if (this.storageBackends == null) {
      this.storageBackends = new ArrayList<>();
    }
    // Neither duplicates nor null items are filtered, so the same backend added twice appears
    // twice in the list and in the JSON.
    this.storageBackends.add(storageBackendsItem);
    return this;
  }

   /**
   * The storage backends associated with this vCenter
   * @return storageBackends
  **/
  @Nullable
  @ApiModelProperty(value = "The storage backends associated with this vCenter")
  @JsonProperty(JSON_PROPERTY_STORAGE_BACKENDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersAssociatedStorageBackend> getStorageBackends() {
    return storageBackends;
  }

  public void setStorageBackends(List<VcentersAssociatedStorageBackend> storageBackends) {
    this.storageBackends = storageBackends;
  }


  public VcentersVcenter vasaProvider(VcentersVasaProvider vasaProvider) {
    this.vasaProvider = vasaProvider;
    return this;
  }

   /**
   * Get vasaProvider
   * @return vasaProvider
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VASA_PROVIDER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersVasaProvider getVasaProvider() {
    return vasaProvider;
  }

  public void setVasaProvider(VcentersVasaProvider vasaProvider) {
    this.vasaProvider = vasaProvider;
  }


  // Replaces the whole list, including any list built up earlier by addErrorsItem; passing null
  // clears it back to the unset state.
  public VcentersVcenter errors(List<Error> errors) {
    this.errors = errors;
    return this;
  }

  // Works like addStorageBackendsItem: an ArrayList is created on the first call when errors is
  // null, otherwise the item is appended to the current list.
  public VcentersVcenter addErrorsItem(Error errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<>();
    }
    this.errors.add(errorsItem);
    return this;
  }

   /**
   * The errors on this resource
   * @return errors
  **/
  @Nullable
  @ApiModelProperty(value = "The errors on this resource")
  @JsonProperty(JSON_PROPERTY_ERRORS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Error> getErrors() {
    return errors;
  }

  public void setErrors(List<Error> errors) {
    this.errors = errors;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance never equals a
    // VcentersVcenter, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVcenter vcentersVcenter = (VcentersVcenter) o;
    // Lists are compared with List.equals, element by element and in order, so the same errors in
    // a different order make two vCenters unequal; nested objects are compared through their own
    // equals.
    return Objects.equals(this.vcguid, vcentersVcenter.vcguid) &&
        Objects.equals(this.hostnameOrIp, vcentersVcenter.hostnameOrIp) &&
        Objects.equals(this.port, vcentersVcenter.port) &&
        Objects.equals(this.version, vcentersVcenter.version) &&
        Objects.equals(this.username, vcentersVcenter.username) &&
        Objects.equals(this.password, vcentersVcenter.password) &&
        Objects.equals(this.credentialId, vcentersVcenter.credentialId) &&
        Objects.equals(this.securityCertificate, vcentersVcenter.securityCertificate) &&
        Objects.equals(this.pluginVersion, vcentersVcenter.pluginVersion) &&
        Objects.equals(this.pluginVersionDesired, vcentersVcenter.pluginVersionDesired) &&
        Objects.equals(this.state, vcentersVcenter.state) &&
        Objects.equals(this.storageBackends, vcentersVcenter.storageBackends) &&
        Objects.equals(this.vasaProvider, vcentersVcenter.vasaProvider) &&
        Objects.equals(this.errors, vcentersVcenter.errors);
  }

  @Override
  public int hashCode() {
    // Hashes all fourteen fields equals compares, so equal objects hash alike. Because the lists
    // are held by reference, changing one after the object is put in a HashSet or used as a
    // HashMap key changes its hash.
    return Objects.hash(vcguid, hostnameOrIp, port, version, username, password, credentialId, securityCertificate, pluginVersion, pluginVersionDesired, state, storageBackends, vasaProvider, errors);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one "    field: value" line per property between "class
    // VcentersVcenter {" and "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVcenter {\n");
    
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    credentialId: ").append(toIndentedString(credentialId)).append("\n");
    // Nested objects and lists print through their own toString, and toIndentedString shifts their
    // extra lines four spaces so they stay under this field.
    sb.append("    securityCertificate: ").append(toIndentedString(securityCertificate)).append("\n");
    sb.append("    pluginVersion: ").append(toIndentedString(pluginVersion)).append("\n");
    sb.append("    pluginVersionDesired: ").append(toIndentedString(pluginVersionDesired)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    storageBackends: ").append(toIndentedString(storageBackends)).append("\n");
    sb.append("    vasaProvider: ").append(toIndentedString(vasaProvider)).append("\n");
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of causing a NullPointerException on
    // toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces; e.g. "x {\n  y\n}" becomes "x {\n
    // y\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
