/*
 * Binds one entry of VcentersResponse.records, pairing the vcguid string with its nested
 * vasa_provider object. Either stays null when absent, and toString embeds the provider's own
 * toString output.
 */
package com.soltevo.vasa.commons.misc.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VcentersVcenter {

  @JsonProperty("vcguid")
  private String vcguid;

  @JsonProperty("vasa_provider")
  private VcentersVasaProvider vasaProvider;

  public String getVcguid() {
    return vcguid;
  }

  public VcentersVasaProvider getVasaProvider() {
    return vasaProvider;
  }

  @JsonProperty("vcguid")
  public void setVcguid(final String vcguid) {
    this.vcguid = vcguid;
  }

  @JsonProperty("vasa_provider")
  public void setVasaProvider(final VcentersVasaProvider vasaProvider) {
    this.vasaProvider = vasaProvider;
  }

  @Override
  public String toString() {
    return "VcentersVcenter(vcguid=" + this.getVcguid() + ", vasaProvider=" + this.getVasaProvider()
        + ")";
  }
}
