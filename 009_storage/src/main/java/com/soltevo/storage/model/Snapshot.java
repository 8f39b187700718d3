/*
 * Carries four snapshot-related settings as a mutable Jackson bean. Unlike the snake_case keys of
 * the neighbouring models, its JSON keys are camelCase, so input must spell autoDeleteEnabled and
 * reservePercent exactly that way or those fields stay null. Each field is set through a fluent
 * method returning this or through a plain setter, and read through a getter. equals, hashCode and
 * toString cover the same four fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class Snapshot {
  
  @JsonProperty("autoDeleteEnabled")
  private Boolean autoDeleteEnabled = null;

  @JsonProperty("commitment")
  private String commitment = null;

  @JsonProperty("trigger")
  private String trigger = null;

  /**
   * Stored as given with no range check, so a null or a value outside 0 to 100 is kept unchanged.
   */
  @JsonProperty("reservePercent")
  private Integer reservePercent = null;

  /**
   * Returns this so the four fluent setters can be chained into one expression.
   */
  public Snapshot autoDeleteEnabled(Boolean autoDeleteEnabled) {
    this.autoDeleteEnabled = autoDeleteEnabled;
    return this;
  }

   /**
   * Get autoDeleteEnabled
   * @return autoDeleteEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getAutoDeleteEnabled() {
    return autoDeleteEnabled;
  }

  public void setAutoDeleteEnabled(Boolean autoDeleteEnabled) {
    this.autoDeleteEnabled = autoDeleteEnabled;
  }

  public Snapshot commitment(String commitment) {
    this.commitment = commitment;
    return this;
  }

   /**
   * Get commitment
   * @return commitment
  **/
  @ApiModelProperty(value = "")
  public String getCommitment() {
    return commitment;
  }

  public void setCommitment(String commitment) {
    this.commitment = commitment;
  }

  public Snapshot trigger(String trigger) {
    this.trigger = trigger;
    return this;
  }

   /**
   * Get trigger
   * @return trigger
  **/
  @ApiModelProperty(value = "")
  public String getTrigger() {
    return trigger;
  }

  public void setTrigger(String trigger) {
    this.trigger = trigger;
  }

  public Snapshot reservePercent(Integer reservePercent) {
    this.reservePercent = reservePercent;
    return this;
  }

   /**
   * Get reservePercent
   * @return reservePercent
  **/
  @ApiModelProperty(value = "")
  public Integer getReservePercent() {
    return reservePercent;
  }

  public void setReservePercent(Integer reservePercent) {
    this.reservePercent = reservePercent;
  }


  /**
   * Matches only the same concrete class with all four fields equal under Objects.equals, where
   * two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Snapshot snapshot = (Snapshot) o;
    return Objects.equals(this.autoDeleteEnabled, snapshot.autoDeleteEnabled) &&
        Objects.equals(this.commitment, snapshot.commitment) &&
        Objects.equals(this.trigger, snapshot.trigger) &&
        Objects.equals(this.reservePercent, snapshot.reservePercent);
  }

  /**
   * Uses the same four fields as equals, so mutating any of them changes the hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(autoDeleteEnabled, commitment, trigger, reservePercent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Snapshot {\n");
    
    sb.append("    autoDeleteEnabled: ").append(toIndentedString(autoDeleteEnabled)).append("\n");
    sb.append("    commitment: ").append(toIndentedString(commitment)).append("\n");
    sb.append("    trigger: ").append(toIndentedString(trigger)).append("\n");
    sb.append("    reservePercent: ").append(toIndentedString(reservePercent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
	  // A null field prints as the text "null"; for other values, each embedded newline is
	  // followed by four spaces.
	  if (o == null) {
		  return "null";
	  }
    return o.toString().replace("\n", "\n    ");
  }
}
