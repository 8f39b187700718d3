/*
 * JSON model for one SVM: a name plus a legacy UUID and an ontap UUID. It follows the same pattern
 * of chainable fluent setters, plain bean accessors, equality on all three fields and an indented
 * toString. Its property names end in "Uuid", while the persisted Svm class spells them "UUID".
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * VcenterSvms
 */

public class VcenterSvms   {
  /**
   * Has no explicit initializer, but an object field defaults to null anyway, so it behaves like
   * the two fields below.
   */
  @JsonProperty("name")
  private String name;

  @JsonProperty("legacySvmUuid")
  private String legacySvmUuid = null;

  @JsonProperty("ontapSvmUuid")
  private String ontapSvmUuid = null;

  public VcenterSvms name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  */
  @ApiModelProperty(value = "")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public VcenterSvms legacySvmUuid(String legacySvmUuid) {
    this.legacySvmUuid = legacySvmUuid;
    return this;
  }

  /**
   * Get legacySvmUuid
   * @return legacySvmUuid
  */
  @ApiModelProperty(value = "")


  public String getLegacySvmUuid() {
    return legacySvmUuid;
  }

  public void setLegacySvmUuid(String legacySvmUuid) {
    this.legacySvmUuid = legacySvmUuid;
  }

  public VcenterSvms ontapSvmUuid(String ontapSvmUuid) {
    this.ontapSvmUuid = ontapSvmUuid;
    return this;
  }

  /**
   * Get ontapSvmUuid
   * @return ontapSvmUuid
  */
  @ApiModelProperty(value = "")


  public String getOntapSvmUuid() {
    return ontapSvmUuid;
  }

  public void setOntapSvmUuid(String ontapSvmUuid) {
    this.ontapSvmUuid = ontapSvmUuid;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass is compared so that only exact VcenterSvms instances can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcenterSvms vcenterSvms = (VcenterSvms) o;
    // Objects.equals treats two null fields as equal, so two freshly built instances compare
    // equal.
    return Objects.equals(this.name, vcenterSvms.name) &&
        Objects.equals(this.legacySvmUuid, vcenterSvms.legacySvmUuid) &&
        Objects.equals(this.ontapSvmUuid, vcenterSvms.ontapSvmUuid);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps equal objects in the same
    // hash bucket.
    return Objects.hash(name, legacySvmUuid, ontapSvmUuid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcenterSvms {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    legacySvmUuid: ").append(toIndentedString(legacySvmUuid)).append("\n");
    sb.append("    ontapSvmUuid: ").append(toIndentedString(ontapSvmUuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Example: "x\ny" becomes "x\n    y", which lines up nested output under this object's field
    // labels.
    return o.toString().replace("\n", "\n    ");
  }
}
