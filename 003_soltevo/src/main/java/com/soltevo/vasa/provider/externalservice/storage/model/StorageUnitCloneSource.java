/*
 * Identifies the origin of a clone by a storage unit UUID and a snapshot UUID. Both are kept as
 * plain strings and serialized under storage_unit_uuid and snapshot_uuid. Values pass unchanged
 * through the fluent methods and setters, and equals, hashCode and toString read the same two
 * fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  StorageUnitCloneSource.JSON_PROPERTY_STORAGE_UNIT_UUID,
  StorageUnitCloneSource.JSON_PROPERTY_SNAPSHOT_UUID
})
public class StorageUnitCloneSource {
  public static final String JSON_PROPERTY_STORAGE_UNIT_UUID = "storage_unit_uuid";
  // Kept as a String, not a UUID, so any text is accepted on deserialization, including an empty
  // or malformed value.
  private String storageUnitUuid;

  public static final String JSON_PROPERTY_SNAPSHOT_UUID = "snapshot_uuid";
  // Follows the same rules as storageUnitUuid and may be null independently of it.
  private String snapshotUuid;


  public StorageUnitCloneSource storageUnitUuid(String storageUnitUuid) {
    
    this.storageUnitUuid = storageUnitUuid;
    return this;
  }

   /**
   * Get storageUnitUuid
   * @return storageUnitUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_UNIT_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getStorageUnitUuid() {
    return storageUnitUuid;
  }

  public void setStorageUnitUuid(String storageUnitUuid) {
    this.storageUnitUuid = storageUnitUuid;
  }


  public StorageUnitCloneSource snapshotUuid(String snapshotUuid) {
    
    this.snapshotUuid = snapshotUuid;
    return this;
  }

   /**
   * Get snapshotUuid
   * @return snapshotUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSnapshotUuid() {
    return snapshotUuid;
  }

  public void setSnapshotUuid(String snapshotUuid) {
    this.snapshotUuid = snapshotUuid;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageUnitCloneSource storageUnitCloneSource = (StorageUnitCloneSource) o;
    // Exact, case-sensitive string comparison: the same UUID written in upper case and in lower
    // case counts as different.
    return Objects.equals(this.storageUnitUuid, storageUnitCloneSource.storageUnitUuid) &&
        Objects.equals(this.snapshotUuid, storageUnitCloneSource.snapshotUuid);
  }

  @Override
  public int hashCode() {
    // Uses String.hashCode on both fields, matching the case-sensitive equals.
    return Objects.hash(storageUnitUuid, snapshotUuid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageUnitCloneSource {\n");
    
    sb.append("    storageUnitUuid: ").append(toIndentedString(storageUnitUuid)).append("\n");
    sb.append("    snapshotUuid: ").append(toIndentedString(snapshotUuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // UUID strings contain no newlines, so in practice these values print unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
