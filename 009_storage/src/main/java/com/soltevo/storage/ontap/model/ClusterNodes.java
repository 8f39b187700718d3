/*
 * Describes one node of a cluster, as a bean that Jackson and Gson can each fill from JSON using
 * the key names in its annotations. Most fields have a getter and a setter; model and serial
 * number have only getters, so they get values only when a library sets the fields while reading
 * JSON. The nested StateEnum converts the node's operational state string to a constant and back
 * for Jackson.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

public class ClusterNodes {

  @JsonProperty("model")
  @SerializedName("model")
  private String model = null;

  @SerializedName("state")
  @JsonProperty("state")
  private StateEnum state = null;

  /**
   * Carries only a Jackson key; Gson falls back to its default naming here, which is the field
   * name itself.
   */
  @JsonProperty("serial_number")
  private String serialNumber = null;

  @SerializedName("uuid")
  @JsonProperty("uuid")
  private String uuid = null;

  @SerializedName("name")
  @JsonProperty("name")
  private String name = null;

  public Boolean getIsAllFlashOptimized() {
    return isAllFlashOptimized;
  }

  public void setIsAllFlashOptimized(Boolean allFlashOptimized) {
    isAllFlashOptimized = allFlashOptimized;
  }

  /**
   * These flags use Boolean rather than boolean, so a key missing from the JSON leaves null
   * instead of false.
   */
  @SerializedName("is_all_flash_optimized")
  @JsonProperty("is_all_flash_optimized")
  private Boolean isAllFlashOptimized = null;

  @JsonProperty("is_capacity_optimized")
  @SerializedName("is_capacity_optimized")
  private Boolean isCapacityOptimized = null;

  @JsonProperty("disaggregated")
  @SerializedName("disaggregated")
  private Boolean disaggregated = null;

   @JsonProperty("is_perf_optimized")
   @SerializedName("is_perf_optimized")
   private Boolean isPerfOptimized = null;

   /**
   * Serial number of the node.
   * @return serialNumber
  **/
  @ApiModelProperty(example = "4048820-60-9", value = "")

  public String getSerialNumber() {
    return serialNumber;
  }

  /**
   * Model of the node.
   * @return model
  **/
  @ApiModelProperty(example = "FAS3070", value = "")

  public String getModel() {
    return model;
  }

  public Boolean getDisaggregated() {
    return disaggregated;
  }

  public void setDisaggregated(Boolean disaggregated) {
    this.disaggregated = disaggregated;
  }

   public Boolean getIsCapacityOptimized() {
      return isCapacityOptimized;
    }

    public void setIsCapacityOptimized(Boolean capacityOptimized) {
      isCapacityOptimized = capacityOptimized;
   }

  public Boolean getIsPerfOptimized() {
    return isPerfOptimized;
  }

  public void setIsPerfOptimized(Boolean perfOptimized) {
    isPerfOptimized = perfOptimized;
  }

   public StateEnum getState() {
    return state;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }

  /**
   * The unique identifier of the Node object.
   * @return uuid
   **/
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * The name of the Node.
   * @return name
   **/
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The operational state of the node.
   */
  public enum StateEnum {
    UP("up"),

    BOOTING("booting"),

    DOWN("down"),

    TAKEN_OVER("taken_over"),

    WAITING_FOR_GIVEBACK("waiting_for_giveback"),

    DEGRADED("degraded"),

    UNKNOWN("unknown");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the lowercase string, such as taken_over, not the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this for each state string it reads from JSON.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      // Scans the seven constants with exact, case-sensitive matching: taken_over gives
      // TAKEN_OVER, while Up matches nothing.
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Unmatched text, and null from a direct call since equals(null) is false, ends here, so an
      // unknown state is rejected rather than mapped to UNKNOWN.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }
}
