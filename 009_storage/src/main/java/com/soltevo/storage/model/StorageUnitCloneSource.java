/*
 * Names the origin of a clone by two identifier strings, a storage unit and a snapshot, as a
 * Jackson-mapped bean with fluent methods, setters, and field-by-field equals, hashCode and
 * toString.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class StorageUnitCloneSource   {
  /**
   * Kept as plain Strings rather than UUIDs, so any text is accepted and compared exactly, with
   * case counting.
   */
  @JsonProperty("storage_unit_uuid")
  private String storageUnitUuid = null;

  @JsonProperty("snapshot_uuid")
  private String snapshotUuid = null;

  public StorageUnitCloneSource storageUnitUuid(String storageUnitUuid) {
    this.storageUnitUuid = storageUnitUuid;
    return this;
  }

   /**
   * Get storageUnitUuid
   * @return storageUnitUuid
  **/
  @ApiModelProperty(value = "")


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
  @ApiModelProperty(value = "")


  public String getSnapshotUuid() {
    return snapshotUuid;
  }

  public void setSnapshotUuid(String snapshotUuid) {
    this.snapshotUuid = snapshotUuid;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The exact class check above means a subclass instance never equals this type, even with
    // identical identifiers.
    StorageUnitCloneSource storageUnitCloneSource = (StorageUnitCloneSource) o;
    return Objects.equals(this.storageUnitUuid, storageUnitCloneSource.storageUnitUuid) &&
        Objects.equals(this.snapshotUuid, storageUnitCloneSource.snapshotUuid);
  }

  /**
   * Both fields null gives 961; the hash stays consistent with equals because both use the same
   * two fields.
   */
  @Override
  public int hashCode() {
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
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text null, so toString never throws when an identifier is unset.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
