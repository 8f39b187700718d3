/*
 * Carries the three string values of a revert request as a mutable JSON-mapped object: a volume
 * id, a snapshot id and a container value, each null until set. Values go in through chainable
 * methods or plain setters and come out through getters. Equality, hashing and the printed form
 * are all derived from exactly these three fields, so any field added later must be added to all
 * three methods to keep them consistent.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class RevertVVol   {
  @JsonProperty("vVolUuid")
  private String vVolUuid = null;

  /**
   * Kept separate from vVolUuid, so a request names both the volume to act on and the snapshot to
   * use.
   */
  @JsonProperty("snapshotVvolId")
  private String snapshotVvolId = null;

  @JsonProperty("containerCookie")
  private String containerCookie = null;

  /**
   * Chainable setter that returns this; the plain setVvolUuid-style setter below stores the same
   * field without returning anything.
   */
  public RevertVVol vVolUuid(String vVolUuid) {
    this.vVolUuid = vVolUuid;
    return this;
  }

   /**
   * Get vVolUuid
   * @return vVolUuid
  **/
  @ApiModelProperty(value = "")
  public String getvVolUuid() {
    return vVolUuid;
  }

  public void setvVolUuid(String vVolUuid) {
    this.vVolUuid = vVolUuid;
  }

  public RevertVVol snapshotVvolId(String snapshotVvolId) {
    this.snapshotVvolId = snapshotVvolId;
    return this;
  }

   /**
   * Get snapshotVvolId
   * @return snapshotVvolId
  **/
  @ApiModelProperty(value = "")
  public String getSnapshotVvolId() {
    return snapshotVvolId;
  }

  public void setSnapshotVvolId(String snapshotVvolId) {
    this.snapshotVvolId = snapshotVvolId;
  }

  public RevertVVol containerCookie(String containerCookie) {
    this.containerCookie = containerCookie;
    return this;
  }

   /**
   * Get containerCookie
   * @return containerCookie
  **/
  @ApiModelProperty(value = "")
  public String getContainerCookie() {
    return containerCookie;
  }

  public void setContainerCookie(String containerCookie) {
    this.containerCookie = containerCookie;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or an object of any other runtime class gives false before the cast below,
    // so the cast cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RevertVVol revertVVol = (RevertVVol) o;
    return Objects.equals(this.vVolUuid, revertVVol.vVolUuid) &&
        Objects.equals(this.snapshotVvolId, revertVVol.snapshotVvolId) &&
        Objects.equals(this.containerCookie, revertVVol.containerCookie);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, in the same order, keeping the equals and
    // hashCode contract.
    return Objects.hash(vVolUuid, snapshotVvolId, containerCookie);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RevertVVol {\n");
    
    // With nothing set, this output reads "class RevertVVol {" followed by three lines such as "
    // vVolUuid: null" and a closing brace.
    sb.append("    vVolUuid: ").append(toIndentedString(vVolUuid)).append("\n");
    sb.append("    snapshotVvolId: ").append(toIndentedString(snapshotVvolId)).append("\n");
    sb.append("    containerCookie: ").append(toIndentedString(containerCookie)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Unset fields print as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
