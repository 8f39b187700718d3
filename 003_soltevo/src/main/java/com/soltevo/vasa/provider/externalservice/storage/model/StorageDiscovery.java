/*
 * Models a discovery request that either asks for every backend through one flag or lists specific
 * StorageBackendToDiscover entries. The list starts as null and addStorageBackendsItem creates it
 * on first use, so a request built only with discoverAll carries no list at all. storageBackends
 * and setStorageBackends replace the list reference wholesale. equals and hashCode depend on list
 * contents through List.equals and List.hashCode, and toString nests each entry's own multi-line
 * output.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  StorageDiscovery.JSON_PROPERTY_DISCOVER_ALL,
  StorageDiscovery.JSON_PROPERTY_STORAGE_BACKENDS
})
public class StorageDiscovery {
  public static final String JSON_PROPERTY_DISCOVER_ALL = "discover_all";
  // Boxed so an absent discover_all stays null, distinct from an explicit false.
  private Boolean discoverAll;

  public static final String JSON_PROPERTY_STORAGE_BACKENDS = "storage_backends";
  // Starts as null rather than empty, so getStorageBackends returns null until a list is set or an
  // item is added; callers must check for null before iterating.
  private List<StorageBackendToDiscover> storageBackends = null;


  public StorageDiscovery discoverAll(Boolean discoverAll) {
    
    this.discoverAll = discoverAll;
    return this;
  }

   /**
   * Specifies whether all storage backends need to be discovered. Used for performaing scheduled discovery. If this attribute is true, storage_backends attribute will be ignored.
   * @return discoverAll
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "Specifies whether all storage backends need to be discovered. Used for performaing scheduled discovery. If this attribute is true, storage_backends attribute will be ignored.")
  @JsonProperty(JSON_PROPERTY_DISCOVER_ALL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDiscoverAll() {
    return discoverAll;
  }

  public void setDiscoverAll(Boolean discoverAll) {
    this.discoverAll = discoverAll;
  }


  public StorageDiscovery storageBackends(List<StorageBackendToDiscover> storageBackends) {
    
    // Stores the caller's list reference without copying, so later changes to that list show
    // through this object and affect its equality.
    this.storageBackends = storageBackends;
    return this;
  }

  public StorageDiscovery addStorageBackendsItem(StorageBackendToDiscover storageBackendsItem) {
    // Lazily creates the list on the first add; later adds append to whatever list is held, which
    // may be one the caller passed in.
    if (this.storageBackends == null) {
      this.storageBackends = new ArrayList<>();
    }
    // No check is made here, so duplicate entries and null items are both appended.
    this.storageBackends.add(storageBackendsItem);
    return this;
  }

   /**
   * List of storage_backends to be discovered
   * @return storageBackends
  **/
  @Nullable
  @ApiModelProperty(value = "List of storage_backends to be discovered")
  @JsonProperty(JSON_PROPERTY_STORAGE_BACKENDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<StorageBackendToDiscover> getStorageBackends() {
    return storageBackends;
  }

  public void setStorageBackends(List<StorageBackendToDiscover> storageBackends) {
    this.storageBackends = storageBackends;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageDiscovery storageDiscovery = (StorageDiscovery) o;
    // Lists compare element by element in order, so the same backends listed in a different order
    // make two requests unequal.
    return Objects.equals(this.discoverAll, storageDiscovery.discoverAll) &&
        Objects.equals(this.storageBackends, storageDiscovery.storageBackends);
  }

  @Override
  public int hashCode() {
    // List.hashCode also depends on element order, which keeps hashCode consistent with equals.
    return Objects.hash(discoverAll, storageBackends);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageDiscovery {\n");
    
    sb.append("    discoverAll: ").append(toIndentedString(discoverAll)).append("\n");
    // A non-null list prints through List.toString, which calls each entry's toString;
    // toIndentedString then indents the newlines inside those entries so their fields line up
    // under storageBackends.
    sb.append("    storageBackends: ").append(toIndentedString(storageBackends)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
