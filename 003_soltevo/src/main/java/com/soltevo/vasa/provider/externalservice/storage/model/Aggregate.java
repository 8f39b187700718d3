/*
 * Holds one aggregate record as a mutable JSON data object, mapped by Jackson to and from the wire
 * keys held in the JSON_PROPERTY constants. Values come in through the void setters, which a
 * deserializer calls after the no-argument constructor, or through the fluent methods that return
 * this for chaining. Nested node, capacity and space objects are held by reference, so equals,
 * hashCode and toString reach into them through their own methods. Every field is a nullable
 * wrapper or object reference, and a field that is never set stays null.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * Aggregate
 */
@JsonPropertyOrder({
  // This list fixes the order of keys when an instance is written to JSON. A new field left out of
  // it is written after the listed ones.
  Aggregate.JSON_PROPERTY_UUID,
  Aggregate.JSON_PROPERTY_NAME,
  Aggregate.JSON_PROPERTY_CLUSTER_UUID,
  Aggregate.JSON_PROPERTY_SOFTWARE_ENCRYPTION_ENABLED,
  Aggregate.JSON_PROPERTY_DRIVE_PROTECTION_ENABLED,
  Aggregate.JSON_PROPERTY_TYPE,
  Aggregate.JSON_PROPERTY_STATE,
  Aggregate.JSON_PROPERTY_DISK_COUNT,
  Aggregate.JSON_PROPERTY_NODE,
  Aggregate.JSON_PROPERTY_CAPACITY,
  Aggregate.JSON_PROPERTY_SPACE,
  Aggregate.JSON_PROPERTY_IS_AGGREGATE_HOME
})
public class Aggregate {
  // Each JSON_PROPERTY constant is the exact wire key used by @JsonProperty on the matching getter
  // and by the order list above. Changing a constant renames the key in JSON, while renaming only
  // the Java field changes nothing on the wire.
  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // Wire keys mix camelCase and snake_case (clusterUuid here, software_encryption_enabled next),
  // so each key must match the JSON exactly as spelled rather than being derived from the field
  // name.
  public static final String JSON_PROPERTY_CLUSTER_UUID = "clusterUuid";
  // Held as java.util.UUID, unlike the String uuid above. A clusterUuid in JSON must therefore
  // parse as a UUID when read, while the aggregate's own uuid accepts any string.
  private UUID clusterUuid;

  public static final String JSON_PROPERTY_SOFTWARE_ENCRYPTION_ENABLED = "software_encryption_enabled";
  // Boxed Boolean rather than boolean, so a missing key stays null instead of reading as false.
  // Callers testing it need a null check or Boolean.TRUE.equals.
  private Boolean softwareEncryptionEnabled;

  public static final String JSON_PROPERTY_DRIVE_PROTECTION_ENABLED = "drive_protection_enabled";
  private Boolean driveProtectionEnabled;

  public static final String JSON_PROPERTY_TYPE = "type";
  private AggregateType type;

  public static final String JSON_PROPERTY_STATE = "state";
  private AggregateState state;

  public static final String JSON_PROPERTY_DISK_COUNT = "diskCount";
  private Integer diskCount;

  public static final String JSON_PROPERTY_NODE = "node";
  private Node node;

  public static final String JSON_PROPERTY_CAPACITY = "capacity";
  private AggregateCapacity capacity;

  public static final String JSON_PROPERTY_SPACE = "space";
  private AggregateSpace space;

  public static final String JSON_PROPERTY_IS_AGGREGATE_HOME = "is_aggregate_home";
  private Boolean isAggregateHome;

  // Leaves every field null. Jackson needs this constructor to create an instance before filling
  // it through the setters.
  public Aggregate() {
  }

  // Fluent form of setUuid: it assigns the same field and returns this so calls can be chained, as
  // in new Aggregate().uuid("a1").name("n1"). A later call on the same field overwrites an earlier
  // one.
  public Aggregate uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUuid() {
    return uuid;
  }


  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  public Aggregate name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public Aggregate clusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
    return this;
  }

   /**
   * Get clusterUuid
   * @return clusterUuid
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getClusterUuid() {
    return clusterUuid;
  }


  public void setClusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
  }


  public Aggregate softwareEncryptionEnabled(Boolean softwareEncryptionEnabled) {
    this.softwareEncryptionEnabled = softwareEncryptionEnabled;
    return this;
  }

   /**
   * Get softwareEncryptionEnabled
   * @return softwareEncryptionEnabled
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOFTWARE_ENCRYPTION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getSoftwareEncryptionEnabled() {
    return softwareEncryptionEnabled;
  }


  public void setSoftwareEncryptionEnabled(Boolean softwareEncryptionEnabled) {
    this.softwareEncryptionEnabled = softwareEncryptionEnabled;
  }


  public Aggregate driveProtectionEnabled(Boolean driveProtectionEnabled) {
    this.driveProtectionEnabled = driveProtectionEnabled;
    return this;
  }

   /**
   * Get driveProtectionEnabled
   * @return driveProtectionEnabled
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DRIVE_PROTECTION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDriveProtectionEnabled() {
    return driveProtectionEnabled;
  }


  public void setDriveProtectionEnabled(Boolean driveProtectionEnabled) {
    this.driveProtectionEnabled = driveProtectionEnabled;
  }


  public Aggregate type(AggregateType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AggregateType getType() {
    return type;
  }


  public void setType(AggregateType type) {
    this.type = type;
  }


  public Aggregate state(AggregateState state) {
    this.state = state;
    return this;
  }

   /**
   * Get state
   * @return state
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AggregateState getState() {
    return state;
  }


  public void setState(AggregateState state) {
    this.state = state;
  }


  public Aggregate diskCount(Integer diskCount) {
    this.diskCount = diskCount;
    return this;
  }

   /**
   * Get diskCount
   * @return diskCount
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DISK_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getDiskCount() {
    return diskCount;
  }


  public void setDiskCount(Integer diskCount) {
    this.diskCount = diskCount;
  }


  public Aggregate node(Node node) {
    this.node = node;
    return this;
  }

   /**
   * Get node
   * @return node
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Node getNode() {
    return node;
  }


  public void setNode(Node node) {
    this.node = node;
  }


  public Aggregate capacity(AggregateCapacity capacity) {
    this.capacity = capacity;
    return this;
  }

   /**
   * Get capacity
   * @return capacity
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CAPACITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AggregateCapacity getCapacity() {
    return capacity;
  }


  public void setCapacity(AggregateCapacity capacity) {
    this.capacity = capacity;
  }


  public Aggregate space(AggregateSpace space) {
    this.space = space;
    return this;
  }

   /**
   * Get space
   * @return space
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AggregateSpace getSpace() {
    return space;
  }


  public void setSpace(AggregateSpace space) {
    this.space = space;
  }


  // The getter for this flag is named getIsAggregateHome. The explicit @JsonProperty keeps the
  // wire key as is_aggregate_home rather than a name Jackson would derive from that getter.
  public Aggregate isAggregateHome(Boolean isAggregateHome) {
    this.isAggregateHome = isAggregateHome;
    return this;
  }

   /**
   * Get isAggregateHome
   * @return isAggregateHome
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IS_AGGREGATE_HOME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsAggregateHome() {
    return isAggregateHome;
  }


  public void setIsAggregateHome(Boolean isAggregateHome) {
    this.isAggregateHome = isAggregateHome;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain Aggregate, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Aggregate aggregate = (Aggregate) o;
    // Objects.equals treats two nulls as equal and otherwise calls the field's own equals, so
    // nested node, capacity and space values are compared by their equals methods, not by
    // reference. All twelve fields must match, and the chain stops at the first one that differs.
    return Objects.equals(this.uuid, aggregate.uuid) &&
        Objects.equals(this.name, aggregate.name) &&
        Objects.equals(this.clusterUuid, aggregate.clusterUuid) &&
        Objects.equals(this.softwareEncryptionEnabled, aggregate.softwareEncryptionEnabled) &&
        Objects.equals(this.driveProtectionEnabled, aggregate.driveProtectionEnabled) &&
        Objects.equals(this.type, aggregate.type) &&
        Objects.equals(this.state, aggregate.state) &&
        Objects.equals(this.diskCount, aggregate.diskCount) &&
        Objects.equals(this.node, aggregate.node) &&
        Objects.equals(this.capacity, aggregate.capacity) &&
        Objects.equals(this.space, aggregate.space) &&
        Objects.equals(this.isAggregateHome, aggregate.isAggregateHome);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, so equal instances always get equal hash
    // codes. A field changed after the object is used as a HashMap key leaves the entry under its
    // old hash.
    return Objects.hash(uuid, name, clusterUuid, softwareEncryptionEnabled, driveProtectionEnabled, type, state, diskCount, node, capacity, space, isAggregateHome);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one labelled line per field and a closing brace. Each value
    // passes through toIndentedString so that nested objects line up under their label.
    StringBuilder sb = new StringBuilder();
    sb.append("class Aggregate {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    clusterUuid: ").append(toIndentedString(clusterUuid)).append("\n");
    sb.append("    softwareEncryptionEnabled: ").append(toIndentedString(softwareEncryptionEnabled)).append("\n");
    sb.append("    driveProtectionEnabled: ").append(toIndentedString(driveProtectionEnabled)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    diskCount: ").append(toIndentedString(diskCount)).append("\n");
    sb.append("    node: ").append(toIndentedString(node)).append("\n");
    sb.append("    capacity: ").append(toIndentedString(capacity)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    isAggregateHome: ").append(toIndentedString(isAggregateHome)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces. A nested value printing as "class
    // AggregateSpace {\n    usedInBytes: 10\n}" becomes "class AggregateSpace {\n
    // usedInBytes: 10\n    }", so its fields sit eight spaces in and its closing brace aligns with
    // the parent's labels.
    return o.toString().replace("\n", "\n    ");
  }

}
