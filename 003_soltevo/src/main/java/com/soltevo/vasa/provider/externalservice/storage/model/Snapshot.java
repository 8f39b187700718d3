/*
 * Carries four values, a Boolean, two strings and an Integer, as a Jackson-mapped data object.
 * Unlike the other models here, its JSON keys are camelCase, such as autoDeleteEnabled and
 * reservePercent, taken from the JSON_PROPERTY_ constants. Every field starts as null and is set
 * either by Jackson through the annotated accessors or by the chained fluent methods. equals,
 * hashCode and toString all cover the same four fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  // Jackson writes the keys in this order.
  Snapshot.JSON_PROPERTY_AUTO_DELETE_ENABLED,
  Snapshot.JSON_PROPERTY_COMMITMENT,
  Snapshot.JSON_PROPERTY_TRIGGER,
  Snapshot.JSON_PROPERTY_RESERVE_PERCENT
})
public class Snapshot {
  public static final String JSON_PROPERTY_AUTO_DELETE_ENABLED = "autoDeleteEnabled";
  // Wrapper Boolean, so null (not set) is distinct from false.
  private Boolean autoDeleteEnabled;

  public static final String JSON_PROPERTY_COMMITMENT = "commitment";
  private String commitment;

  public static final String JSON_PROPERTY_TRIGGER = "trigger";
  private String trigger;

  public static final String JSON_PROPERTY_RESERVE_PERCENT = "reservePercent";
  // Wrapper Integer, so null means not set, while 0 is a real value; it is stored as given.
  private Integer reservePercent;


  // Sets the field and returns this so calls chain, e.g. new
  // Snapshot().autoDeleteEnabled(true).reservePercent(5).
  public Snapshot autoDeleteEnabled(Boolean autoDeleteEnabled) {
    this.autoDeleteEnabled = autoDeleteEnabled;
    return this;
  }

   /**
   * Get autoDeleteEnabled
   * @return autoDeleteEnabled
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AUTO_DELETE_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_COMMITMENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TRIGGER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESERVE_PERCENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getReservePercent() {
    return reservePercent;
  }

  public void setReservePercent(Integer reservePercent) {
    this.reservePercent = reservePercent;
  }


 @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so a subclass instance is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Snapshot snapshot = (Snapshot) o;
    // Objects.equals is null-safe, so two Snapshots with all fields unset are equal.
    return Objects.equals(this.autoDeleteEnabled, snapshot.autoDeleteEnabled) &&
        Objects.equals(this.commitment, snapshot.commitment) &&
        Objects.equals(this.trigger, snapshot.trigger) &&
        Objects.equals(this.reservePercent, snapshot.reservePercent);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, keeping equal objects' hashes equal.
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
    // Unset fields print as null.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces, e.g. "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
