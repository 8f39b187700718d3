/*
 * Holds the properties of one volume as a Jackson-mapped JSON object, with one field per
 * snake_case key named by the public constants. Each field has a fluent method that sets it and
 * returns this for chaining, plus a plain getter and setter; the getters carry the JSON and
 * Swagger annotations. Two fields start with defaults that apply until overwritten: snapshot
 * reserve at 5 and snapshot autodelete at false. equals, hashCode and toString each use all
 * sixteen fields, so they must be updated together when a field is added.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Properties of a volume.
 */
@JsonPropertyOrder({
  // Fixes the order of keys in serialized output to this list; each entry must be one of the
  // constants below, so a new field needs both a constant here and a matching JsonProperty on its
  // getter.
  VcentersVolume.JSON_PROPERTY_ID,
  VcentersVolume.JSON_PROPERTY_IS_EXISTING,
  VcentersVolume.JSON_PROPERTY_NAME,
  VcentersVolume.JSON_PROPERTY_STYLE,
  VcentersVolume.JSON_PROPERTY_SECURITY_STYLE,
  VcentersVolume.JSON_PROPERTY_JUNCTION_PATH,
  VcentersVolume.JSON_PROPERTY_SPACE,
  VcentersVolume.JSON_PROPERTY_SPACE_EFFICIENCY,
  VcentersVolume.JSON_PROPERTY_AGGREGATES,
  VcentersVolume.JSON_PROPERTY_QOS,
  VcentersVolume.JSON_PROPERTY_GUARANTEE,
  VcentersVolume.JSON_PROPERTY_SNAPSHOT_RESERVE_PERCENTAGE,
  VcentersVolume.JSON_PROPERTY_AUTOSIZE,
  VcentersVolume.JSON_PROPERTY_SNAPSHOT_AUTODELETE,
  VcentersVolume.JSON_PROPERTY_FRACTIONAL_RESERVE,
  VcentersVolume.JSON_PROPERTY_STATE
})
public class VcentersVolume {
  // Each JSON_PROPERTY_ constant is used both in the property order above and in its getter's
  // JsonProperty, so changing a constant's value renames the key on the wire in both places at
  // once.
  public static final String JSON_PROPERTY_ID = "id";
  private UUID id;

  public static final String JSON_PROPERTY_IS_EXISTING = "is_existing";
  // Unlike every other getter, this one is annotated Include.ALWAYS, so the is_existing key is
  // written even when the value is null; the rest use USE_DEFAULTS and follow the mapper's own
  // inclusion setting.
  private Boolean isExisting;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_STYLE = "style";
  private VcentersVolumeStyle style;

  public static final String JSON_PROPERTY_SECURITY_STYLE = "security_style";
  private VcentersVolumeSecurityStyle securityStyle;

  public static final String JSON_PROPERTY_JUNCTION_PATH = "junction_path";
  private String junctionPath;

  public static final String JSON_PROPERTY_SPACE = "space";
  private VcentersStorageSpace space;

  public static final String JSON_PROPERTY_SPACE_EFFICIENCY = "space_efficiency";
  private VcentersSpaceEfficiency spaceEfficiency;

  public static final String JSON_PROPERTY_AGGREGATES = "aggregates";
  // Starts as null rather than an empty list, so a volume with no aggregates serializes the key as
  // null (or omits it, depending on the mapper's inclusion setting) instead of as an empty array.
  private List<VcentersAggregate> aggregates = null;

  public static final String JSON_PROPERTY_QOS = "qos";
  private VcentersQos qos;

  public static final String JSON_PROPERTY_GUARANTEE = "guarantee";
  private VcentersSpaceGuarantee guarantee;

  public static final String JSON_PROPERTY_SNAPSHOT_RESERVE_PERCENTAGE = "snapshot_reserve_percentage";
  // A new instance carries 5 until changed; if incoming JSON lacks the key, the setter is not
  // called and 5 stays, while an explicit JSON null replaces it with null.
  private Integer snapshotReservePercentage = 5;

  public static final String JSON_PROPERTY_AUTOSIZE = "autosize";
  private VcentersAutosize autosize;

  public static final String JSON_PROPERTY_SNAPSHOT_AUTODELETE = "snapshot_autodelete";
  // Defaults to false in the same way as the snapshot reserve: a missing key leaves false, an
  // explicit null sets null.
  private Boolean snapshotAutodelete = false;

  public static final String JSON_PROPERTY_FRACTIONAL_RESERVE = "fractional_reserve";
  private Integer fractionalReserve;

  public static final String JSON_PROPERTY_STATE = "state";
  private VcentersVolumeState state;


  // Fluent form of setId: returns the same instance, so calls chain, e.g. new
  // VcentersVolume().name("vol1").isExisting(false) yields one object with both fields set.
  public VcentersVolume id(UUID id) {
    this.id = id;
    return this;
  }

  /**
   * Mandatory for existing volume
   * @return id
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Mandatory for existing volume")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    return id;
  }


  // Same effect as id(UUID) but returns nothing, for bean-style callers.
  public void setId(UUID id) {
    this.id = id;
  }


  // Together with the description on the getter, false is paired with the id being required and
  // true with name, size and aggregate details; nothing in this class checks either rule.
  public VcentersVolume isExisting(Boolean isExisting) {
    this.isExisting = isExisting;
    return this;
  }

  /**
   * is_existing values examples ``` Values : Mandatory-fields false  - [uuid] true   - [name, size_in_mb, space_efficiency, aggregate] 
   * @return isExisting
  */
  @ApiModelProperty(example = "false", required = true, value = "is_existing values examples ``` Values : Mandatory-fields false  - [uuid] true   - [name, size_in_mb, space_efficiency, aggregate] ")
  @JsonProperty(JSON_PROPERTY_IS_EXISTING)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getIsExisting() {
    // Returns the wrapper Boolean, so callers that unbox it into a boolean get a
    // NullPointerException while it is unset.
    return isExisting;
  }


  public void setIsExisting(Boolean isExisting) {
    this.isExisting = isExisting;
  }


  public VcentersVolume name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Mandatory for new volume
   * @return name
  */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "vol1", value = "Mandatory for new volume")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public VcentersVolume style(VcentersVolumeStyle style) {
    this.style = style;
    return this;
  }

  /**
   * Get style
   * @return style
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STYLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersVolumeStyle getStyle() {
    return style;
  }


  public void setStyle(VcentersVolumeStyle style) {
    this.style = style;
  }


  public VcentersVolume securityStyle(VcentersVolumeSecurityStyle securityStyle) {
    this.securityStyle = securityStyle;
    return this;
  }

  /**
   * Get securityStyle
   * @return securityStyle
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SECURITY_STYLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersVolumeSecurityStyle getSecurityStyle() {
    return securityStyle;
  }


  public void setSecurityStyle(VcentersVolumeSecurityStyle securityStyle) {
    this.securityStyle = securityStyle;
  }


  public VcentersVolume junctionPath(String junctionPath) {
    this.junctionPath = junctionPath;
    return this;
  }

  /**
   * The fully-qualified path in the owning SVM&#39;s namespace at which the volume is mounted.
   * @return junctionPath
  */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "/user/my_volume", value = "The fully-qualified path in the owning SVM's namespace at which the volume is mounted.")
  @JsonProperty(JSON_PROPERTY_JUNCTION_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getJunctionPath() {
    return junctionPath;
  }


  public void setJunctionPath(String junctionPath) {
    this.junctionPath = junctionPath;
  }


  public VcentersVolume space(VcentersStorageSpace space) {
    this.space = space;
    return this;
  }

  /**
   * Get space
   * @return space
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersStorageSpace getSpace() {
    return space;
  }


  public void setSpace(VcentersStorageSpace space) {
    this.space = space;
  }


  public VcentersVolume spaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    this.spaceEfficiency = spaceEfficiency;
    return this;
  }

  /**
   * Get spaceEfficiency
   * @return spaceEfficiency
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE_EFFICIENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersSpaceEfficiency getSpaceEfficiency() {
    return spaceEfficiency;
  }


  public void setSpaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    this.spaceEfficiency = spaceEfficiency;
  }


  // Stores the caller's list reference directly, so later changes to that list, including those
  // made by addAggregatesItem, show through both ways.
  public VcentersVolume aggregates(List<VcentersAggregate> aggregates) {
    this.aggregates = aggregates;
    return this;
  }

  // Appends one aggregate, creating the list on first use; e.g. on a fresh instance two calls
  // leave a two-element ArrayList.
  public VcentersVolume addAggregatesItem(VcentersAggregate aggregatesItem) {
    // Needed because the field starts null and can be reset to null by aggregates(null) or
    // setAggregates(null); without it the first add would throw a NullPointerException.
    if (this.aggregates == null) {
      this.aggregates = new ArrayList<>();
    }
    // If the stored list came from the caller and is unmodifiable, such as one from List.of, this
    // add throws UnsupportedOperationException.
    this.aggregates.add(aggregatesItem);
    return this;
  }

  /**
   * Get aggregates
   * @return aggregates
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AGGREGATES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcentersAggregate> getAggregates() {
    // Returns the stored list itself, not a copy, so a caller's edits change this object and its
    // equals and hashCode results.
    return aggregates;
  }


  public void setAggregates(List<VcentersAggregate> aggregates) {
    this.aggregates = aggregates;
  }


  public VcentersVolume qos(VcentersQos qos) {
    this.qos = qos;
    return this;
  }

  /**
   * Get qos
   * @return qos
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersQos getQos() {
    return qos;
  }


  public void setQos(VcentersQos qos) {
    this.qos = qos;
  }


  public VcentersVolume guarantee(VcentersSpaceGuarantee guarantee) {
    this.guarantee = guarantee;
    return this;
  }

  /**
   * Get guarantee
   * @return guarantee
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_GUARANTEE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersSpaceGuarantee getGuarantee() {
    return guarantee;
  }


  public void setGuarantee(VcentersSpaceGuarantee guarantee) {
    this.guarantee = guarantee;
  }


  // Passing null clears the default of 5 rather than restoring it.
  public VcentersVolume snapshotReservePercentage(Integer snapshotReservePercentage) {
    this.snapshotReservePercentage = snapshotReservePercentage;
    return this;
  }

  /**
   * The space that has been set aside as a reserve for Snapshot copy usage on the ONTAP volume, in percent.
   * @return snapshotReservePercentage
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "The space that has been set aside as a reserve for Snapshot copy usage on the ONTAP volume, in percent.")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_RESERVE_PERCENTAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getSnapshotReservePercentage() {
    return snapshotReservePercentage;
  }


  public void setSnapshotReservePercentage(Integer snapshotReservePercentage) {
    this.snapshotReservePercentage = snapshotReservePercentage;
  }


  public VcentersVolume autosize(VcentersAutosize autosize) {
    this.autosize = autosize;
    return this;
  }

  /**
   * Get autosize
   * @return autosize
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AUTOSIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersAutosize getAutosize() {
    return autosize;
  }


  public void setAutosize(VcentersAutosize autosize) {
    this.autosize = autosize;
  }


  // Passing null clears the default of false.
  public VcentersVolume snapshotAutodelete(Boolean snapshotAutodelete) {
    this.snapshotAutodelete = snapshotAutodelete;
    return this;
  }

  /**
   * Specifies whether Snapshot copy autodelete is currently enabled on the ONATP volume.
   * @return snapshotAutodelete
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Specifies whether Snapshot copy autodelete is currently enabled on the ONATP volume.")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_AUTODELETE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getSnapshotAutodelete() {
    return snapshotAutodelete;
  }


  public void setSnapshotAutodelete(Boolean snapshotAutodelete) {
    this.snapshotAutodelete = snapshotAutodelete;
  }


  public VcentersVolume fractionalReserve(Integer fractionalReserve) {
    this.fractionalReserve = fractionalReserve;
    return this;
  }

  /**
   * Used to change the amount of space reserved for overwrites of reserved objects in a volume.
   * @return fractionalReserve
  */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "10", value = "Used to change the amount of space reserved for overwrites of reserved objects in a volume.")
  @JsonProperty(JSON_PROPERTY_FRACTIONAL_RESERVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getFractionalReserve() {
    // Unlike the snapshot reserve, this field has no default and stays null until set.
    return fractionalReserve;
  }


  public void setFractionalReserve(Integer fractionalReserve) {
    this.fractionalReserve = fractionalReserve;
  }


  public VcentersVolume state(VcentersVolumeState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
  */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VcentersVolumeState getState() {
    return state;
  }


  public void setState(VcentersVolumeState state) {
    this.state = state;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut; also makes an object equal to itself even if a field's own equals
    // misbehaves.
    if (this == o) {
      return true;
    }
    // Uses an exact class match rather than instanceof, so an instance of any subclass is never
    // equal to a plain VcentersVolume and vice versa.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVolume vcentersVolume = (VcentersVolume) o;
    // Compares all sixteen fields with the null-safe Objects.equals; aggregates compare through
    // List.equals, so the same aggregates in a different order make the volumes unequal.
    return Objects.equals(this.id, vcentersVolume.id) &&
        Objects.equals(this.isExisting, vcentersVolume.isExisting) &&
        Objects.equals(this.name, vcentersVolume.name) &&
        Objects.equals(this.style, vcentersVolume.style) &&
        Objects.equals(this.securityStyle, vcentersVolume.securityStyle) &&
        Objects.equals(this.junctionPath, vcentersVolume.junctionPath) &&
        Objects.equals(this.space, vcentersVolume.space) &&
        Objects.equals(this.spaceEfficiency, vcentersVolume.spaceEfficiency) &&
        Objects.equals(this.aggregates, vcentersVolume.aggregates) &&
        Objects.equals(this.qos, vcentersVolume.qos) &&
        Objects.equals(this.guarantee, vcentersVolume.guarantee) &&
        Objects.equals(this.snapshotReservePercentage, vcentersVolume.snapshotReservePercentage) &&
        Objects.equals(this.autosize, vcentersVolume.autosize) &&
        Objects.equals(this.snapshotAutodelete, vcentersVolume.snapshotAutodelete) &&
        Objects.equals(this.fractionalReserve, vcentersVolume.fractionalReserve) &&
        Objects.equals(this.state, vcentersVolume.state);
  }

  @Override
  public int hashCode() {
    // Hashes the same sixteen fields as equals, keeping equal objects at equal hashes; since every
    // field is mutable, changing one after the object is stored in a hash-based set or map key
    // makes it unfindable there.
    return Objects.hash(id, isExisting, name, style, securityStyle, junctionPath, space, spaceEfficiency, aggregates, qos, guarantee, snapshotReservePercentage, autosize, snapshotAutodelete, fractionalReserve, state);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line at four spaces, delegating nested values to
    // toIndentedString so their inner lines indent further.
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVolume {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    isExisting: ").append(toIndentedString(isExisting)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    style: ").append(toIndentedString(style)).append("\n");
    sb.append("    securityStyle: ").append(toIndentedString(securityStyle)).append("\n");
    sb.append("    junctionPath: ").append(toIndentedString(junctionPath)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    spaceEfficiency: ").append(toIndentedString(spaceEfficiency)).append("\n");
    sb.append("    aggregates: ").append(toIndentedString(aggregates)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    guarantee: ").append(toIndentedString(guarantee)).append("\n");
    sb.append("    snapshotReservePercentage: ").append(toIndentedString(snapshotReservePercentage)).append("\n");
    sb.append("    autosize: ").append(toIndentedString(autosize)).append("\n");
    sb.append("    snapshotAutodelete: ").append(toIndentedString(snapshotAutodelete)).append("\n");
    sb.append("    fractionalReserve: ").append(toIndentedString(fractionalReserve)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints a missing value as the text null instead of throwing on the toString call.
    if (o == null) {
      return "null";
    }
    // Pushes every line after the first four spaces right: a nested value printing "class X {\n
    // a: 1\n}" becomes "class X {\n        a: 1\n    }", so its fields sit at eight spaces and its
    // closing brace aligns under the parent's field names.
    return o.toString().replace("\n", "\n    ");
  }

}
