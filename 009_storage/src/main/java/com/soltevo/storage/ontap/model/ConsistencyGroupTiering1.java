package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The tiering placement and policy definitions for volumes in this consistency group. 
 */
@ApiModel(description = "The tiering placement and policy definitions for volumes in this consistency group. ")

public class ConsistencyGroupTiering1 {
  /**
   * Storage tiering placement rules for the object.
   */
  public enum ControlEnum {
    ALLOWED("allowed"),
    
    BEST_EFFORT("best_effort"),
   
    DISALLOWED("disallowed"),
   
    REQUIRED("required");

    private String value;

    ControlEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes the constant as its lowercase wire string, for example BEST_EFFORT becomes
     * "best_effort", not the Java constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @java.lang.Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive. An unrecognized string, or null, returns null instead
     * of throwing, so an unknown control value deserializes to a null control.
     */
    @JsonCreator
    public static ControlEnum fromValue(String value) {
      for (ControlEnum b : ControlEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * The null default stands for "no placement rule given". Equals and hashCode treat it like any
   * other value.
   */
  @JsonProperty("control")
  private ControlEnum control = null;

  /**
   * Policy that determines whether the user data blocks of a volume in a FabricPool will be tiered to the cloud store when they become cold. <br>FabricPool combines flash (performance tier) with a cloud store into a single aggregate. Temperature of a volume block increases if it is accessed frequently and decreases when it is not. Valid in POST or PATCH.<br/>all &dash; Allows tiering of both Snapshot copies and active file system user data to the cloud store as soon as possible by ignoring the temperature on the volume blocks.<br/>auto &dash; Allows tiering of both snapshot and active file system user data to the cloud store<br/>none &dash; Volume blocks are not be tiered to the cloud store.<br/>snapshot_only &dash; Allows tiering of only the volume Snapshot copies not associated with the active file system. <br>The default tiering policy is \"snapshot-only\" for a FlexVol volume and \"none\" for a FlexGroup volume. The default minimum cooling period for the \"snapshot-only\" tiering policy is 2 days and for the \"auto\" tiering policy it is 31 days. 
   */
  public enum PolicyEnum {
    /**
     * The wire value is "snapshot_only" with an underscore. Because fromValue matches exactly, the
     * hyphenated "snapshot-only" used in the text above maps to null. BACKUP is accepted here as
     * well.
     */
    ALL("all"),
   
    AUTO("auto"),
    
    BACKUP("backup"),
    
    NONE("none"),
  
    SNAPSHOT_ONLY("snapshot_only");

    private String value;

    PolicyEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @java.lang.Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Like ControlEnum.fromValue, this is exact and case-sensitive. An unknown or null policy
     * string yields null rather than an error.
     */
    @JsonCreator
    public static PolicyEnum fromValue(String value) {
      for (PolicyEnum b : PolicyEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("policy")
  private PolicyEnum policy = null;

  public ConsistencyGroupTiering1 control(ControlEnum control) {
    this.control = control;
    return this;
  }

  /**
   * Storage tiering placement rules for the object.
   * @return control
   **/

  @ApiModelProperty("Storage tiering placement rules for the object.")


  public ControlEnum getControl() {
    return control;
  }

  public void setControl(ControlEnum control) {
    this.control = control;
  }

  public ConsistencyGroupTiering1 policy(PolicyEnum policy) {
    this.policy = policy;
    return this;
  }

  /**
   * Policy that determines whether the user data blocks of a volume in a FabricPool will be tiered to the cloud store when they become cold. <br>FabricPool combines flash (performance tier) with a cloud store into a single aggregate. Temperature of a volume block increases if it is accessed frequently and decreases when it is not. Valid in POST or PATCH.<br/>all &dash; Allows tiering of both Snapshot copies and active file system user data to the cloud store as soon as possible by ignoring the temperature on the volume blocks.<br/>auto &dash; Allows tiering of both snapshot and active file system user data to the cloud store<br/>none &dash; Volume blocks are not be tiered to the cloud store.<br/>snapshot_only &dash; Allows tiering of only the volume Snapshot copies not associated with the active file system. <br>The default tiering policy is \"snapshot-only\" for a FlexVol volume and \"none\" for a FlexGroup volume. The default minimum cooling period for the \"snapshot-only\" tiering policy is 2 days and for the \"auto\" tiering policy it is 31 days. 
   * @return policy
   **/

  @ApiModelProperty("Policy that determines whether the user data blocks of a volume in a FabricPool will be tiered to the cloud store when they become cold. <br>FabricPool combines flash (performance tier) with a cloud store into a single aggregate. Temperature of a volume block increases if it is accessed frequently and decreases when it is not. Valid in POST or PATCH.<br/>all &dash; Allows tiering of both Snapshot copies and active file system user data to the cloud store as soon as possible by ignoring the temperature on the volume blocks.<br/>auto &dash; Allows tiering of both snapshot and active file system user data to the cloud store<br/>none &dash; Volume blocks are not be tiered to the cloud store.<br/>snapshot_only &dash; Allows tiering of only the volume Snapshot copies not associated with the active file system. <br>The default tiering policy is \"snapshot-only\" for a FlexVol volume and \"none\" for a FlexGroup volume. The default minimum cooling period for the \"snapshot-only\" tiering policy is 2 days and for the \"auto\" tiering policy it is 31 days. ")


  public PolicyEnum getPolicy() {
    return policy;
  }

  public void setPolicy(PolicyEnum policy) {
    this.policy = policy;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsistencyGroupTiering1 consistencyGroupTiering1 = (ConsistencyGroupTiering1) o;
    return Objects.equals(this.control, consistencyGroupTiering1.control) &&
        Objects.equals(this.policy, consistencyGroupTiering1.policy);
  }

  /**
   * Hashes the same two fields that equals compares, so equal objects always share a hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(control, policy);
  }


  @java.lang.Override
  public java.lang.String toString() {
    // Produces one line per field, with nested values passed through toIndentedString so their
    // extra lines stay under this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsistencyGroupTiering1 {\n");
    
    sb.append("    control: ").append(toIndentedString(control)).append("\n");
    sb.append("    policy: ").append(toIndentedString(policy)).append("\n");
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
    // For example, "a\nb" becomes "a\n    b". The first line is left as it is, because the caller
    // has already written the label before it.
    return o.toString().replace("\n", "\n    ");
  }
}
