/*
 * Binds the provider object nested in a VcentersVcenter's vasa_provider field. It maps snake_case
 * JSON keys such as provider_id and credential_id to fields through @JsonProperty. state becomes a
 * VcentersVpState, and state_details becomes a VcentersVasaProviderStateDetails holding a title
 * and detail. Every field starts null and stays null when its key is absent. toString prints every
 * field, including credentialId and the certificate alias list.
 */
package com.soltevo.vasa.commons.misc.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class VcentersVasaProvider {

  @JsonProperty("provider_id")
  private String providerID;

  @JsonProperty("name")
  private String name;

  @JsonProperty("version")
  private String version;

  @JsonProperty("credential_id")
  private String credentialId;

  @JsonProperty("state")
  private VcentersVpState state;

  @JsonProperty("state_details")
  private VcentersVasaProviderStateDetails stateDetails;

  @JsonProperty("certificate_alias")
  private List<String> certificateAlias;

  public String getProviderID() {
    return providerID;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  public String getCredentialId() {
    return credentialId;
  }

  public VcentersVpState getState() {
    return state;
  }

  public VcentersVasaProviderStateDetails getStateDetails() {
    return stateDetails;
  }

  public List<String> getCertificateAlias() {
    return certificateAlias;
  }

  /**
   * Each setter repeats the key used on its field, so a renamed JSON key has to be changed in both
   * annotations to keep field and setter bound to the same property.
   */
  @JsonProperty("provider_id")
  public void setProviderID(final String providerID) {
    this.providerID = providerID;
  }

  @JsonProperty("name")
  public void setName(final String name) {
    this.name = name;
  }

  @JsonProperty("version")
  public void setVersion(final String version) {
    this.version = version;
  }

  @JsonProperty("credential_id")
  public void setCredentialId(final String credentialId) {
    this.credentialId = credentialId;
  }

  @JsonProperty("state")
  public void setState(final VcentersVpState state) {
    this.state = state;
  }

  @JsonProperty("state_details")
  public void setStateDetails(final VcentersVasaProviderStateDetails stateDetails) {
    this.stateDetails = stateDetails;
  }

  @JsonProperty("certificate_alias")
  public void setCertificateAlias(final List<String> certificateAlias) {
    this.certificateAlias = certificateAlias;
  }

  @Override
  public String toString() {
    return "VcentersVasaProvider(providerID=" + this.getProviderID() + ", name=" + this.getName()
        + ", version=" + this.getVersion() + ", credentialId=" + this.getCredentialId() + ", state="
        + this.getState() + ", stateDetails=" + this.getStateDetails() + ", certificateAlias="
        + this.getCertificateAlias() + ")";
  }
}
