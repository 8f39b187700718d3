/*
 * Holds one simulated RAID group of an aggregate's primary block storage as a JSON data object,
 * mapping snake_case keys onto nullable boxed fields through Jackson annotations. Each property
 * has a fluent method that sets the value and returns this for chaining, a getter, and a void
 * setter. None of them validates, so counts may be null, negative or inconsistent with one
 * another. The nested enum converts the raid type to and from its lowercase wire string. equals,
 * hashCode and toString all read the same ten fields, so a field added later must be added to all
 * three to keep them consistent.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class AggregateBlockStoragePrimarySimulatedRaidGroups {
  /**
   * Every field starts as null, meaning the key was absent from the JSON, not zero or false;
   * callers must check before unboxing.
   */
  @JsonProperty("added_data_disk_count")
  private Integer addedDataDiskCount = null;

  @JsonProperty("added_parity_disk_count")
  private Integer addedParityDiskCount = null;

  @JsonProperty("data_disk_count")
  private Integer dataDiskCount = null;

  @JsonProperty("existing_data_disk_count")
  private Integer existingDataDiskCount = null;

  @JsonProperty("existing_parity_disk_count")
  private Integer existingParityDiskCount = null;

  @JsonProperty("is_partition")
  private Boolean isPartition = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parity_disk_count")
  private Integer parityDiskCount = null;

  /**
  * RAID type of the aggregate.
  */
  public enum RaidTypeEnum {
    /**
     * Each constant carries the exact string used on the wire; for example, RAID_DP is read from
     * and written as "raid_dp".
     */
    RAID_DP("raid_dp"),
    RAID_TEC("raid_tec"),
    RAID0("raid0"),
    RAID4("raid4"),
    RAID_EP("raid_ep");

    private String value;

    RaidTypeEnum(String value) {
      this.value = value;
    }
    /**
     * Marked as the JSON value, so Jackson writes the lowercase string instead of the constant
     * name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string, so toIndentedString shows "raid4" and not RAID4.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson uses this to build the enum from JSON. It scans all five constants in order and
     * compares case-sensitively, so "RAID_DP" or "Raid_dp" find no match.
     */
    @JsonCreator
    public static RaidTypeEnum fromValue(String value) {
      for (RaidTypeEnum b : RaidTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // An unknown string yields null instead of an exception, so an unrecognized raid type reads
      // as if the field were unset. A null argument also ends here, because equals(null) is false
      // for every constant.
      return null;
    }
  }

  @JsonProperty("raid_type")
  private RaidTypeEnum raidType = null;

  @JsonProperty("usable_size")
  private Long usableSize = null;

  /**
   * Fluent setter that stores the value and returns this, so several properties can be set in one
   * chained expression, for example new
   * AggregateBlockStoragePrimarySimulatedRaidGroups().dataDiskCount(6).parityDiskCount(2). The
   * same pattern holds for each property below.
   */
  public AggregateBlockStoragePrimarySimulatedRaidGroups addedDataDiskCount(Integer addedDataDiskCount) {
    this.addedDataDiskCount = addedDataDiskCount;
    return this;
  }

   /**
   * Number of added data disks in RAID group.
   * @return addedDataDiskCount
  **/
  @ApiModelProperty("Number of added data disks in RAID group.")
  public Integer getAddedDataDiskCount() {
    return addedDataDiskCount;
  }

  /**
   * Bean-style setter with a void return; it writes the same field as the fluent method above.
   */
  public void setAddedDataDiskCount(Integer addedDataDiskCount) {
    this.addedDataDiskCount = addedDataDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups addedParityDiskCount(Integer addedParityDiskCount) {
    this.addedParityDiskCount = addedParityDiskCount;
    return this;
  }

   /**
   * Number of added parity disks in RAID group.
   * @return addedParityDiskCount
  **/
  @ApiModelProperty("Number of added parity disks in RAID group.")
  public Integer getAddedParityDiskCount() {
    return addedParityDiskCount;
  }

  public void setAddedParityDiskCount(Integer addedParityDiskCount) {
    this.addedParityDiskCount = addedParityDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups dataDiskCount(Integer dataDiskCount) {
    this.dataDiskCount = dataDiskCount;
    return this;
  }

   /**
   * Number of data disks in RAID group.
   * @return dataDiskCount
  **/
  @ApiModelProperty("Number of data disks in RAID group.")
  public Integer getDataDiskCount() {
    return dataDiskCount;
  }

  public void setDataDiskCount(Integer dataDiskCount) {
    this.dataDiskCount = dataDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups existingDataDiskCount(Integer existingDataDiskCount) {
    this.existingDataDiskCount = existingDataDiskCount;
    return this;
  }

   /**
   * Number of existing data disks in the RAID group.
   * @return existingDataDiskCount
  **/
  @ApiModelProperty("Number of existing data disks in the RAID group.")
  public Integer getExistingDataDiskCount() {
    return existingDataDiskCount;
  }

  public void setExistingDataDiskCount(Integer existingDataDiskCount) {
    this.existingDataDiskCount = existingDataDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups existingParityDiskCount(Integer existingParityDiskCount) {
    this.existingParityDiskCount = existingParityDiskCount;
    return this;
  }

   /**
   * Number of existing parity disks in the RAID group.
   * @return existingParityDiskCount
  **/
  @ApiModelProperty("Number of existing parity disks in the RAID group.")
  public Integer getExistingParityDiskCount() {
    return existingParityDiskCount;
  }

  public void setExistingParityDiskCount(Integer existingParityDiskCount) {
    this.existingParityDiskCount = existingParityDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups isPartition(Boolean isPartition) {
    this.isPartition = isPartition;
    return this;
  }

   /**
   * Indicates whether the disk is partitioned (true) or whole (false).
   * @return isPartition
  **/
  @ApiModelProperty("Indicates whether the disk is partitioned (true) or whole (false).")
  public Boolean isIsPartition() {
    return isPartition;
  }

  public void setIsPartition(Boolean isPartition) {
    this.isPartition = isPartition;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the raid group.
   * @return name
  **/
  @ApiModelProperty("Name of the raid group.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups parityDiskCount(Integer parityDiskCount) {
    this.parityDiskCount = parityDiskCount;
    return this;
  }

   /**
   * Number of parity disks in RAID group.
   * @return parityDiskCount
  **/
  @ApiModelProperty("Number of parity disks in RAID group.")
  public Integer getParityDiskCount() {
    return parityDiskCount;
  }

  public void setParityDiskCount(Integer parityDiskCount) {
    this.parityDiskCount = parityDiskCount;
  }

  public AggregateBlockStoragePrimarySimulatedRaidGroups raidType(RaidTypeEnum raidType) {
    this.raidType = raidType;
    return this;
  }

   /**
   * RAID type of the aggregate.
   * @return raidType
  **/
  @ApiModelProperty("RAID type of the aggregate.")
  public RaidTypeEnum getRaidType() {
    return raidType;
  }

  public void setRaidType(RaidTypeEnum raidType) {
    this.raidType = raidType;
  }

  /**
   * usableSize is a Long, unlike the Integer counts, so byte sizes above Integer.MAX_VALUE
   * (2147483647) still fit.
   */
  public AggregateBlockStoragePrimarySimulatedRaidGroups usableSize(Long usableSize) {
    this.usableSize = usableSize;
    return this;
  }

   /**
   * Usable size of each disk, in bytes.
   * @return usableSize
  **/
  @ApiModelProperty("Usable size of each disk, in bytes.")
  public Long getUsableSize() {
    return usableSize;
  }

  public void setUsableSize(Long usableSize) {
    this.usableSize = usableSize;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance never equals an
    // instance of this class, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateBlockStoragePrimarySimulatedRaidGroups aggregateBlockStoragePrimarySimulatedRaidGroups = (AggregateBlockStoragePrimarySimulatedRaidGroups) o;
    // Objects.equals treats two nulls as equal, so two groups with the same fields unset compare
    // equal; all ten fields must match.
    return Objects.equals(this.addedDataDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.addedDataDiskCount) &&
        Objects.equals(this.addedParityDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.addedParityDiskCount) &&
        Objects.equals(this.dataDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.dataDiskCount) &&
        Objects.equals(this.existingDataDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.existingDataDiskCount) &&
        Objects.equals(this.existingParityDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.existingParityDiskCount) &&
        Objects.equals(this.isPartition, aggregateBlockStoragePrimarySimulatedRaidGroups.isPartition) &&
        Objects.equals(this.name, aggregateBlockStoragePrimarySimulatedRaidGroups.name) &&
        Objects.equals(this.parityDiskCount, aggregateBlockStoragePrimarySimulatedRaidGroups.parityDiskCount) &&
        Objects.equals(this.raidType, aggregateBlockStoragePrimarySimulatedRaidGroups.raidType) &&
        Objects.equals(this.usableSize, aggregateBlockStoragePrimarySimulatedRaidGroups.usableSize);
  }

  /**
   * Hashes the same ten fields that equals compares, so equal objects get equal hash codes; null
   * fields hash without error.
   */
  @Override
  public int hashCode() {
    return Objects.hash(addedDataDiskCount, addedParityDiskCount, dataDiskCount, existingDataDiskCount, existingParityDiskCount, isPartition, name, parityDiskCount, raidType, usableSize);
  }


  /**
   * Builds a multi-line dump with one indented "name: value" line per field. It is not the JSON
   * form: it uses Java field names such as addedDataDiskCount instead of added_data_disk_count.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateBlockStoragePrimarySimulatedRaidGroups {\n");

    sb.append("    addedDataDiskCount: ").append(toIndentedString(addedDataDiskCount)).append("\n");
    sb.append("    addedParityDiskCount: ").append(toIndentedString(addedParityDiskCount)).append("\n");
    sb.append("    dataDiskCount: ").append(toIndentedString(dataDiskCount)).append("\n");
    sb.append("    existingDataDiskCount: ").append(toIndentedString(existingDataDiskCount)).append("\n");
    sb.append("    existingParityDiskCount: ").append(toIndentedString(existingParityDiskCount)).append("\n");
    sb.append("    isPartition: ").append(toIndentedString(isPartition)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parityDiskCount: ").append(toIndentedString(parityDiskCount)).append("\n");
    // raidType prints through the enum's toString, so the wire string such as raid_tec appears.
    sb.append("    raidType: ").append(toIndentedString(raidType)).append("\n");
    sb.append("    usableSize: ").append(toIndentedString(usableSize)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Each newline in a nested value's text gets four spaces after it, so a value printing as
    // "a\nb" becomes "a\n    b" and stays aligned under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
