/*
 * Maps one document of the APP_VASA_vCenter MongoDB collection through Spring Data, and each field
 * is stored under the key named in its @Field annotation. All values, including port, are kept as
 * strings. The accessors are plain pass-throughs apart from setVersion. There is no equals or
 * hashCode, so instances compare by identity.
 */
package com.soltevo.vcenter.model;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "APP_VASA_vCenter")
public class VCenterBean {
  @Field("vcguid")
  private String vcguid;
  /**
   * The Java name hostName differs from the stored key hostname_or_ip, so queries by key must use
   * the key, not this name.
   */
  @Field("hostname_or_ip")
  private String hostName;
  /**
   * Held as a String, so callers that need a number must parse it and handle non-numeric text
   * themselves.
   */
  @Field("port")
  private String port;
  @Field("version")
  private String version;
  @Field("username")
  private String username;
  @Field("password")
  private String password;
  /**
   * Java name credentialsId, stored key credential_id. Renaming either one breaks reading existing
   * documents.
   */
  @Field("credential_id")
  private String credentialsId;
  @Field("certificate_id")
  private String certificateId;
  @Field("plugin_version")
  private String pluginVersion;
  @Field("plugin_version_desired")
  private String pluginVersionDesired;
  @Field("state")
  private String state;

  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }

  public String getHostName() {
    return hostName;
  }

  /**
   * The parameter name hostnameOrIp follows the stored key, but the value goes into the hostName
   * field.
   */
  public void setHostName(String hostnameOrIp) {
    this.hostName = hostnameOrIp;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    // The given value is ignored; version is not stored.
  }

  public String getCredentialsId() {
    return credentialsId;
  }

  public void setCredentialsId(String credentialsId) {
    this.credentialsId = credentialsId;
  }

  public String getCertificateId() {
    return certificateId;
  }

  public void setCertificateId(String certificateId) {
    this.certificateId = certificateId;
  }

  public String getPluginVersion() {
    return pluginVersion;
  }

  public void setPluginVersion(String pluginVersion) {
    this.pluginVersion = pluginVersion;
  }

  public String getPluginVersionDesired() {
    return pluginVersionDesired;
  }

  public void setPluginVersionDesired(String pluginVersionDesired) {
    this.pluginVersionDesired = pluginVersionDesired;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public String toString() {
    // Some labels here differ from the Java names and the stored keys, for example hostName prints
    // as hostnameOrIp and the class prints as VCenter, so log searches must use these labels.
    return "VCenter [vcguid=" + vcguid + ", hostnameOrIp=" + hostName + ", port=" + port
        + ", Version=" + version + ", username=" + username + ", password=" + password
        + ", credentialsId=" + credentialsId + ", certificateId=" + certificateId
        + ", pluginVersion=" + pluginVersion + ", pluginVersionDesired=" + pluginVersionDesired
        +
        ", state=" + state + "]";
  }
}
