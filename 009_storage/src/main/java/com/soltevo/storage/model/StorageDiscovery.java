/*
 * Carries a discovery request: a flag for discovering everything and an optional list of specific
 * backends, mapped to JSON by Jackson. The list is created lazily by addStorageBackendsItem, while
 * storageBackends and setStorageBackends keep whatever list reference they are given. equals and
 * hashCode cover both fields, and toString nests the list's output through toIndentedString.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class StorageDiscovery   {
  @JsonProperty("discover_all")
  private Boolean discoverAll = null;

  @JsonProperty("storage_backends")
  @Valid
  private List<StorageBackendToDiscover> storageBackends = null;

  public StorageDiscovery discoverAll(Boolean discoverAll) {
    this.discoverAll = discoverAll;
    return this;
  }

   /**
   * Specifies whether all storage backends need to be discovered. Used for performaing scheduled discovery. If this attribute is true, storage_backends attribute will be ignored.
   * @return discoverAll
  **/
  @ApiModelProperty(example = "false", value = "Specifies whether all storage backends need to be discovered. Used for performaing scheduled discovery. If this attribute is true, storage_backends attribute will be ignored.")


  public Boolean getDiscoverAll() {
    return discoverAll;
  }

  public void setDiscoverAll(Boolean discoverAll) {
    this.discoverAll = discoverAll;
  }

  public StorageDiscovery storageBackends(List<StorageBackendToDiscover> storageBackends) {
    this.storageBackends = storageBackends;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so adding to a fresh instance works; after
   * storageBackends(list) the item goes into the caller's own list, and an unmodifiable list there
   * would throw UnsupportedOperationException.
   */
  public StorageDiscovery addStorageBackendsItem(StorageBackendToDiscover storageBackendsItem) {
    if (this.storageBackends == null) {
      this.storageBackends = new ArrayList<StorageBackendToDiscover>();
    }
    this.storageBackends.add(storageBackendsItem);
    return this;
  }

   /**
   * List of storage_backends to be discovered
   * @return storageBackends
  **/
  @ApiModelProperty(value = "List of storage_backends to be discovered")

  @Valid

  public List<StorageBackendToDiscover> getStorageBackends() {
    return storageBackends;
  }

  public void setStorageBackends(List<StorageBackendToDiscover> storageBackends) {
    this.storageBackends = storageBackends;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageDiscovery storageDiscovery = (StorageDiscovery) o;
    return Objects.equals(this.discoverAll, storageDiscovery.discoverAll) &&
        Objects.equals(this.storageBackends, storageDiscovery.storageBackends);
  }

  /**
   * With both fields null Objects.hash returns 961 (31 × 31), the same as for every other all-null
   * instance.
   */
  @Override
  public int hashCode() {
    return Objects.hash(discoverAll, storageBackends);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageDiscovery {\n");
    
    sb.append("    discoverAll: ").append(toIndentedString(discoverAll)).append("\n");
    sb.append("    storageBackends: ").append(toIndentedString(storageBackends)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
