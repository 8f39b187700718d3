/*
 * Describes an unbind request as a mutable JSON-mapped object: two string identifiers, a list of
 * VVolHandle items and a context string, all null until set. The list can be replaced whole,
 * through the chainable method or the setter, or grown one item at a time through
 * addVVolHandlesItem, which creates it on first use. The getter hands back the stored list itself,
 * so equals and hashCode follow any later change to it. toString prints each field on its own
 * indented line.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class UnbindVVol   {
  @JsonProperty("vcGuid")
  private String vcGuid = null;

  @JsonProperty("hostGuid")
  private String hostGuid = null;

  @JsonProperty("vVolHandles")
  @Valid
  private List<VVolHandle> vVolHandles = null;

  @JsonProperty("unbindContext")
  private String unbindContext = null;

  public UnbindVVol vcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @ApiModelProperty(value = "")
  public String getVcGuid() {
    return vcGuid;
  }

  public void setVcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
  }

  public UnbindVVol hostGuid(String hostGuid) {
    this.hostGuid = hostGuid;
    return this;
  }

   /**
   * Get hostGuid
   * @return hostGuid
  **/
  @ApiModelProperty(value = "")
  public String getHostGuid() {
    return hostGuid;
  }

  public void setHostGuid(String hostGuid) {
    this.hostGuid = hostGuid;
  }

  /**
   * Stores the caller's list reference as is, so later changes the caller makes to that list show
   * up in this object.
   */
  public UnbindVVol vVolHandles(List<VVolHandle> vVolHandles) {
    this.vVolHandles = vVolHandles;
    return this;
  }

  /**
   * Creates an ArrayList on the first call while the list is null, so a fresh object can be filled
   * item by item. Two calls give a two-element list in call order, and the item is added as given,
   * null included.
   */
  public UnbindVVol addVVolHandlesItem(VVolHandle vVolHandlesItem) {
    if (this.vVolHandles == null) {
      this.vVolHandles = new ArrayList<VVolHandle>();
    }
    this.vVolHandles.add(vVolHandlesItem);
    return this;
  }

   /**
   * Get vVolHandles
   * @return vVolHandles
  **/
  @ApiModelProperty(value = "")
  @Valid
  public List<VVolHandle> getvVolHandles() {
    // Returns the live list, not a copy; changing it alters this object's equality and hash code.
    return vVolHandles;
  }

  public void setvVolHandles(List<VVolHandle> vVolHandles) {
    this.vVolHandles = vVolHandles;
  }

  public UnbindVVol unbindContext(String unbindContext) {
    this.unbindContext = unbindContext;
    return this;
  }

   /**
   * Get unbindContext
   * @return unbindContext
  **/
  @ApiModelProperty(value = "")
  public String getUnbindContext() {
    return unbindContext;
  }

  public void setUnbindContext(String unbindContext) {
    this.unbindContext = unbindContext;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnbindVVol unbindVVol = (UnbindVVol) o;
    // List equality is element by element and order-sensitive, and a null list does not equal an
    // empty one, so [a, b] and [b, a] make the requests unequal.
    return Objects.equals(this.vcGuid, unbindVVol.vcGuid) &&
        Objects.equals(this.hostGuid, unbindVVol.hostGuid) &&
        Objects.equals(this.vVolHandles, unbindVVol.vVolHandles) &&
        Objects.equals(this.unbindContext, unbindVVol.unbindContext);
  }

  @Override
  public int hashCode() {
    return Objects.hash(vcGuid, hostGuid, vVolHandles, unbindContext);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnbindVVol {\n");
    
    sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
    sb.append("    hostGuid: ").append(toIndentedString(hostGuid)).append("\n");
    // The list prints through its own toString; any newlines inside it are indented by
    // toIndentedString.
    sb.append("    vVolHandles: ").append(toIndentedString(vVolHandles)).append("\n");
    sb.append("    unbindContext: ").append(toIndentedString(unbindContext)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
