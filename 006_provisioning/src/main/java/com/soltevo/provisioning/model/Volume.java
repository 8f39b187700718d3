/*
 * Jackson-mapped data holder for one storage volume, in which each field is bound to a JSON key of
 * the same name and stays null until set or read from JSON. Each field has a fluent setter that
 * returns this, so calls can be chained, plus a bean-style getter and setter pair; the getters
 * also carry Swagger example values. equals and hashCode both cover all seventeen fields, so two
 * instances match only when every field matches. toString prints one field per line and indents
 * any nested multi-line value, such as storageArray, through toIndentedString.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;

/**
 * Every field uses a wrapper type (String, Double, Boolean or StorageArray), so null can mean that
 * the value was never set or was missing from the JSON. This differs from false or 0.
 */
public class Volume {
  @JsonProperty("name")
  private String name = null;

  @JsonProperty("junctionPath")
  private String junctionPath = null;

  @JsonProperty("sizeUnit")
  private String sizeUnit = null;

  /**
   * Holds only the number; its unit is whatever sizeUnit carries. The class does not relate it to
   * sizeTotal or sizeUsed: with the Swagger examples, total 128 with used 64 and available 64 add
   * up only because the caller supplied them that way.
   */
  @JsonProperty("sizeAvailable")
  private Double sizeAvailable = null;

  @JsonProperty("aggregateUuid")
  private String aggregateUuid = null;

  @JsonProperty("sizeTotal")
  private Double sizeTotal = null;

  @JsonProperty("sizeUsed")
  private Double sizeUsed = null;

  @JsonProperty("storageArray")
  private StorageArray storageArray = null;

  @JsonProperty("spaceGuarantee")
  private Boolean spaceGuarantee = null;

  @JsonProperty("uuid")
  private String uuid = null;

  @JsonProperty("failedReason")
  private String failedReason = null;

  @JsonProperty("aggregateName")
  private String aggregateName = null;

  @JsonProperty("state")
  private String state = null;

  @JsonProperty("volumeType")
  private String volumeType = null;

  @JsonProperty("autoGrowEnabled")
  private Boolean autoGrowEnabled = null;

  @JsonProperty("root")
  private Boolean root = null;

  /**
   * There is no explicit initializer here, but a reference field still starts as null, the same as
   * the fields above.
   */
  @JsonProperty("isMoving")
  private Boolean isMoving;

  /**
   * Sets the field and returns the same instance, e.g. new
   * Volume().name("flexvol1").sizeUnit("MB").sizeTotal(128.0) builds one object in a single
   * expression.
   */
  public Volume name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   **/
  @ApiModelProperty(example = "flexvol1", value = "")
  public String getName() {
    return name;
  }

  /**
   * Same effect as name(String), but returns nothing, matching the getter for bean-style access.
   */
  public void setName(String name) {
    this.name = name;
  }

  public Volume junctionPath(String junctionPath) {
    this.junctionPath = junctionPath;
    return this;
  }

  /**
   * Get junctionPath
   *
   * @return junctionPath
   **/
  @ApiModelProperty(example = "/vvol1", value = "")
  public String getJunctionPath() {
    return junctionPath;
  }

  public void setJunctionPath(String junctionPath) {
    this.junctionPath = junctionPath;
  }

  public Volume sizeUnit(String sizeUnit) {
    this.sizeUnit = sizeUnit;
    return this;
  }

  /**
   * Get sizeUnit
   *
   * @return sizeUnit
   **/
  @ApiModelProperty(example = "MB", value = "")
  public String getSizeUnit() {
    return sizeUnit;
  }

  public void setSizeUnit(String sizeUnit) {
    this.sizeUnit = sizeUnit;
  }

  public Volume sizeAvailable(Double sizeAvailable) {
    this.sizeAvailable = sizeAvailable;
    return this;
  }

  /**
   * Get sizeAvailable
   *
   * @return sizeAvailable
   **/
  @ApiModelProperty(example = "64", value = "")
  public Double getSizeAvailable() {
    return sizeAvailable;
  }

  public void setSizeAvailable(Double sizeAvailable) {
    this.sizeAvailable = sizeAvailable;
  }

  public Volume aggregateUuid(String aggregateUuid) {
    this.aggregateUuid = aggregateUuid;
    return this;
  }

  /**
   * Get aggregateUuid
   *
   * @return aggregateUuid
   **/
  @ApiModelProperty(example = "01044ef8-566b-11eb-ae93-0242ac130002", value = "")
  public String getAggregateUuid() {
    return aggregateUuid;
  }

  public void setAggregateUuid(String aggregateUuid) {
    this.aggregateUuid = aggregateUuid;
  }

  public Volume sizeTotal(Double sizeTotal) {
    this.sizeTotal = sizeTotal;
    return this;
  }

  /**
   * Get sizeTotal
   *
   * @return sizeTotal
   **/
  @ApiModelProperty(example = "128", value = "")
  public Double getSizeTotal() {
    return sizeTotal;
  }

  public void setSizeTotal(Double sizeTotal) {
    this.sizeTotal = sizeTotal;
  }

  public Volume sizeUsed(Double sizeUsed) {
    this.sizeUsed = sizeUsed;
    return this;
  }

  /**
   * Get sizeUsed
   *
   * @return sizeUsed
   **/
  @ApiModelProperty(example = "64", value = "")
  public Double getSizeUsed() {
    return sizeUsed;
  }

  public void setSizeUsed(Double sizeUsed) {
    this.sizeUsed = sizeUsed;
  }

  public Volume storageArray(StorageArray storageArray) {
    this.storageArray = storageArray;
    return this;
  }

  /**
   * Get storageArray
   *
   * @return storageArray
   **/
  @ApiModelProperty(value = "")

  @Valid
  public StorageArray getStorageArray() {
    return storageArray;
  }

  public void setStorageArray(StorageArray storageArray) {
    this.storageArray = storageArray;
  }

  public Volume spaceGuarantee(Boolean spaceGuarantee) {
    this.spaceGuarantee = spaceGuarantee;
    return this;
  }

  /**
   * Get spaceGuarantee
   *
   * @return spaceGuarantee
   **/
  @ApiModelProperty(example = "false", value = "")
  public Boolean getSpaceGuarantee() {
    return spaceGuarantee;
  }

  public void setSpaceGuarantee(Boolean spaceGuarantee) {
    this.spaceGuarantee = spaceGuarantee;
  }

  public Volume uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * Get uuid
   *
   * @return uuid
   **/
  @ApiModelProperty(example = "01044ef8-566b-11eb-ae93-0242ac130002", value = "")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Volume failedReason(String failedReason) {
    this.failedReason = failedReason;
    return this;
  }

  /**
   * Get failedReason
   *
   * @return failedReason
   **/
  @ApiModelProperty(example = "reason1", value = "")
  public String getFailedReason() {
    return failedReason;
  }

  public void setFailedReason(String failedReason) {
    this.failedReason = failedReason;
  }

  public Volume aggregateName(String aggregateName) {
    this.aggregateName = aggregateName;
    return this;
  }

  /**
   * Get aggregateName
   *
   * @return aggregateName
   **/
  @ApiModelProperty(example = "aggr1", value = "")
  public String getAggregateName() {
    return aggregateName;
  }

  public void setAggregateName(String aggregateName) {
    this.aggregateName = aggregateName;
  }

  public Volume state(String state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   *
   * @return state
   **/
  @ApiModelProperty(example = "Active", value = "")
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Volume volumeType(String volumeType) {
    this.volumeType = volumeType;
    return this;
  }

  /**
   * Get volumeType
   *
   * @return volumeType
   **/
  @ApiModelProperty(example = "iscsi", value = "")
  public String getVolumeType() {
    return volumeType;
  }

  public void setVolumeType(String volumeType) {
    this.volumeType = volumeType;
  }

  public Volume autoGrowEnabled(Boolean autoGrowEnabled) {
    this.autoGrowEnabled = autoGrowEnabled;
    return this;
  }

  /**
   * Get autoGrowEnabled
   *
   * @return autoGrowEnabled
   **/
  @ApiModelProperty(example = "false", value = "")
  public Boolean getAutoGrowEnabled() {
    return autoGrowEnabled;
  }

  public void setAutoGrowEnabled(Boolean autoGrowEnabled) {
    this.autoGrowEnabled = autoGrowEnabled;
  }

  public Volume root(Boolean root) {
    this.root = root;
    return this;
  }

  /**
   * Get root
   *
   * @return root
   **/
  @ApiModelProperty(example = "false", value = "")
  public Boolean getRoot() {
    return root;
  }

  public void setRoot(Boolean root) {
    this.root = root;
  }

  public Volume isMoving(Boolean isMoving) {
    this.isMoving = isMoving;
    return this;
  }

  /**
   * Get isMoving
   *
   * @return isMoving
   **/
  @ApiModelProperty(example = "false", value = "")
  public Boolean getIsMoving() {
    return isMoving;
  }

  public void setIsMoving(Boolean isMoving) {
    this.isMoving = isMoving;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // An object is equal to itself; this returns early without comparing fields.
    if (this == o) {
      return true;
    }
    // Uses an exact class match rather than instanceof, so an instance of a subclass never equals
    // a plain Volume, and a.equals(b) agrees with b.equals(a).
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    com.soltevo.provisioning.model.Volume volume = (com.soltevo.provisioning.model.Volume) o;
    // Compares each field with Objects.equals, so two nulls count as equal. The Double fields use
    // Double.equals: 64.0 equals 64.0, NaN equals NaN, and 0.0 does not equal -0.0.
    return Objects.equals(this.name, volume.name) &&
        Objects.equals(this.junctionPath, volume.junctionPath) &&
        Objects.equals(this.sizeUnit, volume.sizeUnit) &&
        Objects.equals(this.sizeAvailable, volume.sizeAvailable) &&
        Objects.equals(this.aggregateUuid, volume.aggregateUuid) &&
        Objects.equals(this.sizeTotal, volume.sizeTotal) &&
        Objects.equals(this.sizeUsed, volume.sizeUsed) &&
        Objects.equals(this.storageArray, volume.storageArray) &&
        Objects.equals(this.spaceGuarantee, volume.spaceGuarantee) &&
        Objects.equals(this.uuid, volume.uuid) &&
        Objects.equals(this.failedReason, volume.failedReason) &&
        Objects.equals(this.aggregateName, volume.aggregateName) &&
        Objects.equals(this.state, volume.state) &&
        Objects.equals(this.volumeType, volume.volumeType) &&
        Objects.equals(this.autoGrowEnabled, volume.autoGrowEnabled) &&
        Objects.equals(this.root, volume.root) &&
        Objects.equals(this.isMoving, volume.isMoving);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal volumes get equal hashes.
    // Because the setters change these fields, a Volume changed after it is put into a hash-based
    // collection gets a different hash from the one it was stored under.
    return Objects.hash(name, junctionPath, sizeUnit, sizeAvailable, aggregateUuid, sizeTotal, sizeUsed, storageArray, spaceGuarantee, uuid,
        failedReason, aggregateName, state, volumeType, autoGrowEnabled, root, isMoving);
  }

  @Override
  public String toString() {
    // Builds one line per field, e.g. "class Volume {\n    name: flexvol1\n ... }", with unset
    // fields shown as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class Volume {\n");

    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    junctionPath: ").append(toIndentedString(junctionPath)).append("\n");
    sb.append("    sizeUnit: ").append(toIndentedString(sizeUnit)).append("\n");
    sb.append("    sizeAvailable: ").append(toIndentedString(sizeAvailable)).append("\n");
    sb.append("    aggregateUuid: ").append(toIndentedString(aggregateUuid)).append("\n");
    sb.append("    sizeTotal: ").append(toIndentedString(sizeTotal)).append("\n");
    sb.append("    sizeUsed: ").append(toIndentedString(sizeUsed)).append("\n");
    // If the nested object's toString spans several lines, toIndentedString shifts its later lines
    // right, so they sit under this field instead of at the left margin.
    sb.append("    storageArray: ").append(toIndentedString(storageArray)).append("\n");
    sb.append("    spaceGuarantee: ").append(toIndentedString(spaceGuarantee)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    failedReason: ").append(toIndentedString(failedReason)).append("\n");
    sb.append("    aggregateName: ").append(toIndentedString(aggregateName)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    volumeType: ").append(toIndentedString(volumeType)).append("\n");
    sb.append("    autoGrowEnabled: ").append(toIndentedString(autoGrowEnabled)).append("\n");
    sb.append("    root: ").append(toIndentedString(root)).append("\n");
    sb.append("    isMoving: ").append(toIndentedString(isMoving)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null gives the literal text "null" instead of throwing on o.toString().
    if (o == null) {
      return "null";
    }
    // Every line break is followed by four spaces, e.g. "a\nb" becomes "a\n    b". The first line
    // gets no indent, because the caller already placed it after the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
