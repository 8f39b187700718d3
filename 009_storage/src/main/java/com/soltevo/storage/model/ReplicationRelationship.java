/*
 * Holds one replication relationship as four nullable fields that Jackson reads and writes under
 * the snake_case JSON keys given in the annotations. Each field can be set with a plain setter or
 * with a fluent method that returns the same instance, so calls can be chained. equals and
 * hashCode compare all four fields by value, and toString prints each field on its own line, with
 * the peer SVM's text indented one level deeper.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;

public class ReplicationRelationship   {
  
  /**
   * Every field starts as null, so a field never set and one read as JSON null look the same to
   * the getters and to equals.
   */
  @JsonProperty("uuid")
  private String uuid = null;

  @JsonProperty("is_source")
  private Boolean isSource = null;

  @JsonProperty("is_protected_by_svm_dr")
  private Boolean isProtectedBySvmDr = null;

  @JsonProperty("peer_svm")
  private SvmConcise peerSvm = null;

  /**
   * Fluent form of setUuid that returns this, so new
   * ReplicationRelationship().uuid(id).isSource(true) builds an instance in one expression.
   */
  public ReplicationRelationship uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @ApiModelProperty(value = "")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public ReplicationRelationship isSource(Boolean isSource) {
    this.isSource = isSource;
    return this;
  }

   /**
   * Get isSource
   * @return isSource
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsSource() {
    return isSource;
  }

  public void setIsSource(Boolean isSource) {
    this.isSource = isSource;
  }

  public ReplicationRelationship isProtectedBySvmDr(Boolean isProtectedBySvmDr) {
    this.isProtectedBySvmDr = isProtectedBySvmDr;
    return this;
  }

   /**
   * Get isProtectedBySvmDr
   * @return isProtectedBySvmDr
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsProtectedBySvmDr() {
    return isProtectedBySvmDr;
  }

  public void setIsProtectedBySvmDr(Boolean isProtectedBySvmDr) {
    this.isProtectedBySvmDr = isProtectedBySvmDr;
  }

  public ReplicationRelationship peerSvm(SvmConcise peerSvm) {
    this.peerSvm = peerSvm;
    return this;
  }

   /**
   * Get peerSvm
   * @return peerSvm
  **/
  @ApiModelProperty(value = "")
 @Valid
  public SvmConcise getPeerSvm() {
    return peerSvm;
  }

  public void setPeerSvm(SvmConcise peerSvm) {
    this.peerSvm = peerSvm;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance never equals a
    // ReplicationRelationship, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplicationRelationship replicationRelationship = (ReplicationRelationship) o;
    return Objects.equals(this.uuid, replicationRelationship.uuid) &&
        Objects.equals(this.isSource, replicationRelationship.isSource) &&
        Objects.equals(this.isProtectedBySvmDr, replicationRelationship.isProtectedBySvmDr) &&
        Objects.equals(this.peerSvm, replicationRelationship.peerSvm);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null fields and mixes the same four fields that equals compares, so
    // equal objects always get equal hashes.
    return Objects.hash(uuid, isSource, isProtectedBySvmDr, peerSvm);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReplicationRelationship {\n");
    
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    isSource: ").append(toIndentedString(isSource)).append("\n");
    sb.append("    isProtectedBySvmDr: ").append(toIndentedString(isProtectedBySvmDr)).append("\n");
    sb.append("    peerSvm: ").append(toIndentedString(peerSvm)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Every newline in the nested text gets four spaces after it, so "x {\n}" becomes "x {\n    }"
    // and the nested lines sit under this object's field labels.
    return o.toString().replace("\n", "\n    ");
  }
}
