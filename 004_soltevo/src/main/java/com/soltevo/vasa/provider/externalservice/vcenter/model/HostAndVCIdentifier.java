/*
 * Pairs a host moref with a vcguid string for JSON through Jackson, under the keys host_moref and
 * vcguid. Both fields are optional and start null, and the chaining methods and setters assign
 * them without checks. equals, hashCode and toString each cover exactly these two fields.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Writes host_moref before vcguid. The constants are shared with the getter annotations, so a key
 * is renamed in one place.
 */
@JsonPropertyOrder({
  HostAndVCIdentifier.JSON_PROPERTY_HOST_MOREF,
  HostAndVCIdentifier.JSON_PROPERTY_VCGUID
})
public class HostAndVCIdentifier {
  public static final String JSON_PROPERTY_HOST_MOREF = "host_moref";
  private String hostMoref;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public HostAndVCIdentifier() {}

  // Returns this so a pair can be built inline, for example when passed straight to
  // HostAndVCIdentifierResponse.addHostAndVCIdentifierItem.
  public HostAndVCIdentifier hostMoref(String hostMoref) {
    this.hostMoref = hostMoref;
    return this;
  }

  /**
   * Get hostMoref
   * @return hostMoref
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HOST_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostMoref() {
    return hostMoref;
  }


  public void setHostMoref(String hostMoref) {
    this.hostMoref = hostMoref;
  }


  public HostAndVCIdentifier vcguid(String vcguid) {
    this.vcguid = vcguid;
    return this;
  }

  /**
   * Get vcguid
   * @return vcguid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVcguid() {
    return vcguid;
  }


  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps subclasses unequal to this class. Objects.equals lets two null
    // fields match, so two freshly constructed instances are equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HostAndVCIdentifier hostAndVCIdentifier = (HostAndVCIdentifier) o;
    return Objects.equals(this.hostMoref, hostAndVCIdentifier.hostMoref) &&
        Objects.equals(this.vcguid, hostAndVCIdentifier.vcguid);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. Both are mutable, so neither should change
    // while the object sits in a hash-based collection.
    return Objects.hash(hostMoref, vcguid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HostAndVCIdentifier {\n");
    sb.append("    hostMoref: ").append(toIndentedString(hostMoref)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
