/*
 * Holds one entry of a discovery request: a backend UUID paired with an optional flag for whether
 * its SVMs are discovered. Jackson maps both fields to snake_case JSON keys. The fluent methods
 * and the bean setters write the same two fields, so a caller can chain
 * storageId(...).discoverSvms(...) or use setters interchangeably. equals, hashCode and toString
 * all read exactly those two fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Fixes serialization order so storage_id is written before discover_svms, whatever order
 * reflection reports the fields in.
 */
@JsonPropertyOrder({
  StorageBackendToDiscover.JSON_PROPERTY_STORAGE_ID,
  StorageBackendToDiscover.JSON_PROPERTY_DISCOVER_SVMS
})
public class StorageBackendToDiscover {
  public static final String JSON_PROPERTY_STORAGE_ID = "storage_id";
  // Typed as UUID, so during deserialization Jackson rejects a storage_id string that does not
  // parse as a UUID rather than storing it as text.
  private UUID storageId;

  public static final String JSON_PROPERTY_DISCOVER_SVMS = "discover_svms";
  // Boxed Boolean keeps three states: null means the flag was not sent, which is distinct from an
  // explicit false.
  private Boolean discoverSvms;


  // Fluent setter returning this for chaining; the argument is stored as given, null included.
  public StorageBackendToDiscover storageId(UUID storageId) {
    
    this.storageId = storageId;
    return this;
  }

   /**
   * UUID of the SVM or Cluster on ONTAP.
   * @return storageId
  **/
  @Nullable
  @ApiModelProperty(example = "36e686f0-86fb-4eea-9c0b-a5a30609b391", value = "UUID of the SVM or Cluster on ONTAP.")
  @JsonProperty(JSON_PROPERTY_STORAGE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getStorageId() {
    return storageId;
  }

  public void setStorageId(UUID storageId) {
    this.storageId = storageId;
  }


  public StorageBackendToDiscover discoverSvms(Boolean discoverSvms) {
    
    this.discoverSvms = discoverSvms;
    return this;
  }

   /**
   * Specifies if the underlying SVMs need to be discovered. Not required to be passed if the storage_backend is of type &#39;svm&#39;.
   * @return discoverSvms
  **/
  @Nullable
  @ApiModelProperty(value = "Specifies if the underlying SVMs need to be discovered. Not required to be passed if the storage_backend is of type 'svm'.")
  @JsonProperty(JSON_PROPERTY_DISCOVER_SVMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDiscoverSvms() {
    return discoverSvms;
  }

  public void setDiscoverSvms(Boolean discoverSvms) {
    this.discoverSvms = discoverSvms;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance never equals a plain instance even
    // when both fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageBackendToDiscover storageBackendToDiscover = (StorageBackendToDiscover) o;
    return Objects.equals(this.storageId, storageBackendToDiscover.storageId) &&
        Objects.equals(this.discoverSvms, storageBackendToDiscover.discoverSvms);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects always produce equal hash
    // codes.
    return Objects.hash(storageId, discoverSvms);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageBackendToDiscover {\n");
    
    sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
    sb.append("    discoverSvms: ").append(toIndentedString(discoverSvms)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline so a multi-line value lines up under its label; a
    // UUID or Boolean contains no newline and passes through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
