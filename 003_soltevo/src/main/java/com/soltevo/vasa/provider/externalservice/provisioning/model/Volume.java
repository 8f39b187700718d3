/*
 * Holds the description of one storage volume as a mutable bean that Jackson reads and writes
 * under the keys kept in the JSON_PROPERTY_ constants, in the fixed order given by
 * @JsonPropertyOrder. Each field can be set either through a chained method that returns this or
 * through a plain void setter, and the getters carry the JSON mapping and Swagger example
 * annotations. equals and hashCode both cover all seventeen fields by value. toString prints one
 * labelled line per field, routing each value through toIndentedString so a nested object's
 * multi-line text stays indented inside this one.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Volume is representation of volume */
@JsonPropertyOrder({Volume.JSON_PROPERTY_NAME, Volume.JSON_PROPERTY_JUNCTION_PATH,
    Volume.JSON_PROPERTY_SIZE_UNIT, Volume.JSON_PROPERTY_SIZE_AVAILABLE,
    Volume.JSON_PROPERTY_AGGREGATE_UUID, Volume.JSON_PROPERTY_SIZE_TOTAL,
    Volume.JSON_PROPERTY_SIZE_USED, Volume.JSON_PROPERTY_STORAGE_ARRAY,
    Volume.JSON_PROPERTY_SPACE_GUARANTEE, Volume.JSON_PROPERTY_UUID,
    Volume.JSON_PROPERTY_FAILED_REASON, Volume.JSON_PROPERTY_AGGREGATE_NAME,
    Volume.JSON_PROPERTY_STATE, Volume.JSON_PROPERTY_VOLUME_TYPE,
    Volume.JSON_PROPERTY_AUTO_GROW_ENABLED, Volume.JSON_PROPERTY_ROOT,
    Volume.JSON_PROPERTY_IS_MOVING})
public class Volume {
  // These constants feed both @JsonPropertyOrder and the @JsonProperty on each getter, so a JSON
  // key is renamed in one place; changing a constant value changes the wire format for reads and
  // writes alike.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_JUNCTION_PATH = "junctionPath";
  private String junctionPath;

  public static final String JSON_PROPERTY_SIZE_UNIT = "sizeUnit";
  // Stored as free text with an example of "MB"; no method here converts or checks the numeric
  // size fields against it.
  private String sizeUnit;

  public static final String JSON_PROPERTY_SIZE_AVAILABLE = "sizeAvailable";
  // Boxed Double, so a key missing from the JSON stays null rather than becoming 0.0. Because
  // equals goes through Double.equals, two NaN values compare equal while 0.0 and -0.0 do not.
  private Double sizeAvailable;

  public static final String JSON_PROPERTY_AGGREGATE_UUID = "aggregateUuid";
  private String aggregateUuid;

  public static final String JSON_PROPERTY_SIZE_TOTAL = "sizeTotal";
  // No method here relates sizeTotal, sizeUsed and sizeAvailable to each other; each is stored and
  // compared on its own, so a total of 128 with 64 used and 100 available is accepted as given.
  private Double sizeTotal;

  public static final String JSON_PROPERTY_SIZE_USED = "sizeUsed";
  private Double sizeUsed;

  public static final String JSON_PROPERTY_STORAGE_ARRAY = "storageArray";
  // Holds the reference exactly as passed in; equality and hashing of this field are left to
  // StorageArray's own equals and hashCode.
  private StorageArray storageArray;

  public static final String JSON_PROPERTY_SPACE_GUARANTEE = "spaceGuarantee";
  // Boxed Boolean gives three states, and null is distinct from false in equals. A caller that
  // unboxes the getter's null result into a boolean gets a NullPointerException.
  private Boolean spaceGuarantee;

  public static final String JSON_PROPERTY_UUID = "uuid";
  // Kept as a plain String with no format check, so any text, including an empty string, is stored
  // unchanged.
  private String uuid;

  public static final String JSON_PROPERTY_FAILED_REASON = "failedReason";
  private String failedReason;

  public static final String JSON_PROPERTY_AGGREGATE_NAME = "aggregateName";
  private String aggregateName;

  public static final String JSON_PROPERTY_STATE = "state";
  // State text is compared case-sensitively in equals, so "Active" and "active" make two Volumes
  // unequal.
  private String state;

  public static final String JSON_PROPERTY_VOLUME_TYPE = "volumeType";
  private String volumeType;

  public static final String JSON_PROPERTY_AUTO_GROW_ENABLED = "autoGrowEnabled";
  private Boolean autoGrowEnabled;

  public static final String JSON_PROPERTY_ROOT = "root";
  private Boolean root;

  public static final String JSON_PROPERTY_IS_MOVING = "isMoving";
  // The getter for this field is getIsMoving, and its @JsonProperty pins the JSON key to
  // "isMoving".
  private Boolean isMoving;

  // Fluent setter that returns the same instance so calls chain, as in new
  // Volume().name("flexvol1").sizeTotal(128.0); like every setter here it overwrites the field
  // without validation and accepts null.
  public Volume name(String name) {
    this.name = name;
    return this;
  }

  /**
   * This is the volume name.
   *
   * @return name
   */
  @ApiModelProperty(example = "flexvol1", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  // Void counterpart of name(String); it writes the same field, so whichever of the two is called
  // last wins.
  public void setName(String name) {
    this.name = name;
  }

  public Volume junctionPath(String junctionPath) {
    this.junctionPath = junctionPath;
    return this;
  }

  /**
   * Refers to junction_path from ONTAP
   *
   * @return junctionPath
   */
  @ApiModelProperty(example = "/vvol1", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_JUNCTION_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * This is the size unit.
   *
   * @return sizeUnit
   */
  @ApiModelProperty(example = "MB", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_SIZE_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSizeUnit() {
    return sizeUnit;
  }

  public void setSizeUnit(String sizeUnit) {
    this.sizeUnit = sizeUnit;
  }

  // Takes a boxed Double, so an int literal does not autobox here: callers must pass 64.0 or 64d,
  // not 64.
  public Volume sizeAvailable(Double sizeAvailable) {
    this.sizeAvailable = sizeAvailable;
    return this;
  }

  /**
   * Available size on the volume.
   *
   * @return sizeAvailable
   */
  @ApiModelProperty(example = "64", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_SIZE_AVAILABLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * This is the UUID of the aggregate where the volume is located.
   *
   * @return aggregateUuid
   */
  @ApiModelProperty(example = "01044ef8-566b-11eb-ae93-0242ac130002", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_AGGREGATE_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * Total size of the volume.
   *
   * @return sizeTotal
   */
  @ApiModelProperty(example = "128", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_SIZE_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * Total used size on the volume.
   *
   * @return sizeUsed
   */
  @ApiModelProperty(example = "64", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_SIZE_USED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Double getSizeUsed() {
    return sizeUsed;
  }

  public void setSizeUsed(Double sizeUsed) {
    this.sizeUsed = sizeUsed;
  }

  // Stores the caller's StorageArray reference, so later changes made to that object show through
  // this Volume and through its equals, hashCode and toString.
  public Volume storageArray(StorageArray storageArray) {
    this.storageArray = storageArray;
    return this;
  }

  /**
   * Get storageArray
   *
   * @return storageArray
   */
  @ApiModelProperty(value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StorageArray getStorageArray() {
    return storageArray;
  }

  public void setStorageArray(StorageArray storageArray) {
    this.storageArray = storageArray;
  }

  // Passing null clears the flag back to unknown, which differs from Boolean.FALSE in equals and
  // in toString, where it prints as "null".
  public Volume spaceGuarantee(Boolean spaceGuarantee) {
    this.spaceGuarantee = spaceGuarantee;
    return this;
  }

  /**
   * spaceGuarantee associated with the volume.
   *
   * @return spaceGuarantee
   */
  @ApiModelProperty(example = "false", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_SPACE_GUARANTEE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * This is the volume identifier.
   *
   * @return uuid
   */
  @ApiModelProperty(example = "01044ef8-566b-11eb-ae93-0242ac130002", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * failedReason associated with the volume.
   *
   * @return failedReason
   */
  @ApiModelProperty(example = "reason1", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_FAILED_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * aggregateName associated with the volume.
   *
   * @return aggregateName
   */
  @ApiModelProperty(example = "aggr1", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_AGGREGATE_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * Operational state of the volume.
   *
   * @return state
   */
  @ApiModelProperty(example = "Active", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * Type of the volume.
   *
   * @return volumeType
   */
  @ApiModelProperty(example = "iscsi", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_VOLUME_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * This indicates autoGrow set is enabled or disabled on the volume.
   *
   * @return autoGrowEnabled
   */
  @ApiModelProperty(example = "false", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_AUTO_GROW_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
   * This identifier shows if the volume is node root or non-root.
   *
   * @return root
   */
  @ApiModelProperty(example = "false", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_ROOT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getRoot() {
    return root;
  }

  public void setRoot(Boolean root) {
    this.root = root;
  }

  // Despite the name, this is the fluent setter for isMoving: it returns the Volume, not a
  // boolean.
  public Volume isMoving(Boolean isMoving) {
    this.isMoving = isMoving;
    return this;
  }

  /**
   * Indicates if the volume is in moving state
   *
   * @return isMoving
   */
  @ApiModelProperty(example = "false", value = "")
  @Nullable
  @JsonProperty(JSON_PROPERTY_IS_MOVING)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsMoving() {
    return isMoving;
  }

  public void setIsMoving(Boolean isMoving) {
    this.isMoving = isMoving;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same instance is equal without comparing the seventeen fields.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // Volume, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Volume volume = (Volume) o;
    // Every field takes part, null-safely through Objects.equals. A new field must be added here,
    // in hashCode, in toString and in @JsonPropertyOrder together, or equal objects could hash
    // differently or print incompletely.
    return Objects.equals(this.name, volume.name)
        && Objects.equals(this.junctionPath, volume.junctionPath)
        && Objects.equals(this.sizeUnit, volume.sizeUnit)
        && Objects.equals(this.sizeAvailable, volume.sizeAvailable)
        && Objects.equals(this.aggregateUuid, volume.aggregateUuid)
        && Objects.equals(this.sizeTotal, volume.sizeTotal)
        && Objects.equals(this.sizeUsed, volume.sizeUsed)
        && Objects.equals(this.storageArray, volume.storageArray)
        && Objects.equals(this.spaceGuarantee, volume.spaceGuarantee)
        && Objects.equals(this.uuid, volume.uuid)
        && Objects.equals(this.failedReason, volume.failedReason)
        && Objects.equals(this.aggregateName, volume.aggregateName)
        && Objects.equals(this.state, volume.state)
        && Objects.equals(this.volumeType, volume.volumeType)
        && Objects.equals(this.autoGrowEnabled, volume.autoGrowEnabled)
        && Objects.equals(this.root, volume.root)
        && Objects.equals(this.isMoving, volume.isMoving);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal Volumes give equal hashes;
    // null fields contribute 0. Since all fields are mutable, changing one after the object is
    // placed in a HashSet or used as a HashMap key changes its hash, and the collection may no
    // longer find it.
    return Objects.hash(
        name,
        junctionPath,
        sizeUnit,
        sizeAvailable,
        aggregateUuid,
        sizeTotal,
        sizeUsed,
        storageArray,
        spaceGuarantee,
        uuid,
        failedReason,
        aggregateName,
        state,
        volumeType,
        autoGrowEnabled,
        root,
        isMoving);
  }

  @Override
  public String toString() {

    // Builds text such as "class Volume {", then one line per field like "    name: flexvol1", and
    // finally a closing "}" on its own line.
    StringBuilder sb = new StringBuilder();
    sb.append("class Volume {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    junctionPath: ").append(toIndentedString(junctionPath)).append("\n");
    sb.append("    sizeUnit: ").append(toIndentedString(sizeUnit)).append("\n");
    sb.append("    sizeAvailable: ").append(toIndentedString(sizeAvailable)).append("\n");
    sb.append("    aggregateUuid: ").append(toIndentedString(aggregateUuid)).append("\n");
    sb.append("    sizeTotal: ").append(toIndentedString(sizeTotal)).append("\n");
    sb.append("    sizeUsed: ").append(toIndentedString(sizeUsed)).append("\n");
    // A nested StorageArray can print on several lines; toIndentedString pushes those extra lines
    // four more spaces right so they sit under this label.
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
    // The closing brace has no trailing newline, so an enclosing toIndentedString call leaves no
    // blank indented line after it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null", so toString never throws on unset fields.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }", so its first line stays beside the label and the
    // rest nest one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
