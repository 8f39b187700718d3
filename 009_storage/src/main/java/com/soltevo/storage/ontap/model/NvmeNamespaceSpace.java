package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Size properties for a namespace.
 **/

public class NvmeNamespaceSpace {

  /**
   * Bytes per block. Integer is enough here, while the sizes below need Long.
   */
  @JsonProperty("block_size")
  @SerializedName("block_size")
  private Integer blockSize = null;

  @JsonProperty("guarantee")
  @SerializedName("guarantee")
  private NvmeNamespaceSpaceGuarantee guarantee = null;

  /**
   * Long because byte counts pass Integer.MAX_VALUE (2147483647). The 128 TB limit is
   * 140737488355328 bytes, though the 1073741824 example (1 GiB) would still fit an int. No bounds
   * or shrink check is made here; those rules are left to the server.
   */
  @JsonProperty("size")
  @SerializedName("size")
  private Long size = null;

  /**
   * This field has no setter or fluent method, so only a deserializer writing the field directly
   * fills it.
   */
  @JsonProperty("used")
  @SerializedName("used")
  private Long used = null;

  /**
   * Fluent setters return this so calls chain, e.g. new
   * NvmeNamespaceSpace().blockSize(512).size(1073741824L).
   */
  public NvmeNamespaceSpace blockSize(Integer blockSize) {
    this.blockSize = blockSize;
    return this;
  }

  
  @Schema(description = "The size of blocks in the namespace in bytes.<br/> Valid in POST when creating an NVMe namespace that is not a clone of another. Disallowed in POST when creating a namespace clone.  Valid in POST. ")
  public Integer getBlockSize() {
    return blockSize;
  }

  public void setBlockSize(Integer blockSize) {
    this.blockSize = blockSize;
  }

  public NvmeNamespaceSpace guarantee(NvmeNamespaceSpaceGuarantee guarantee) {
    this.guarantee = guarantee;
    return this;
  }

  
  @Schema(description = "")
  public NvmeNamespaceSpaceGuarantee getGuarantee() {
    return guarantee;
  }

  public void setGuarantee(NvmeNamespaceSpaceGuarantee guarantee) {
    this.guarantee = guarantee;
  }

  public NvmeNamespaceSpace size(Long size) {
    this.size = size;
    return this;
  }

  
  @Schema(example = "1073741824", description = "The total provisioned size of the NVMe namespace. Valid in POST and PATCH. The NVMe namespace size can be increased but not be made smaller using the REST interface.<br/> The maximum and minimum sizes listed here are the absolute maximum and absolute minimum sizes in bytes. The maximum size is variable with respect to large NVMe namespace support in ONTAP. If large namespaces are supported, the maximum size is 128 TB (140737488355328 bytes) and if not supported, the maximum size is just under 16 TB (17557557870592 bytes). The minimum size supported is always 4096 bytes.<br/> For more information, see _Size properties_ in the _docs_ section of the ONTAP REST API documentation. ")
  public Long getSize() {
    return size;
  }

  public void setSize(Long size) {
    this.size = size;
  }

  /**
   * The amount of space consumed by the main data stream of the NVMe namespace.<br/> This value is the total space consumed in the volume by the NVMe namespace, including filesystem overhead, but excluding prefix and suffix streams. Due to internal filesystem overhead and the many ways NVMe filesystems and applications utilize blocks within a namespace, this value does not necessarily reflect actual consumption/availability from the perspective of the filesystem or application. Without specific knowledge of how the namespace blocks are utilized outside of ONTAP, this property should not be used and an indicator for an out-of-space condition.<br/> For more information, see _Size properties_ in the _docs_ section of the ONTAP REST API documentation. 
   * @return used
  **/
  
  @Schema(description = "The amount of space consumed by the main data stream of the NVMe namespace.<br/> This value is the total space consumed in the volume by the NVMe namespace, including filesystem overhead, but excluding prefix and suffix streams. Due to internal filesystem overhead and the many ways NVMe filesystems and applications utilize blocks within a namespace, this value does not necessarily reflect actual consumption/availability from the perspective of the filesystem or application. Without specific knowledge of how the namespace blocks are utilized outside of ONTAP, this property should not be used and an indicator for an out-of-space condition.<br/> For more information, see _Size properties_ in the _docs_ section of the ONTAP REST API documentation. ")
  public Long getUsed() {
    return used;
  }

  /**
   * Compares used as well, so two snapshots of the same namespace stop being equal once its
   * consumption changes. Needs an exact class match, so subclasses are never equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
     NvmeNamespaceSpace nvmeNamespaceSpace = (NvmeNamespaceSpace) o;
    return Objects.equals(this.blockSize, nvmeNamespaceSpace.blockSize) &&
        Objects.equals(this.guarantee, nvmeNamespaceSpace.guarantee) &&
        Objects.equals(this.size, nvmeNamespaceSpace.size) &&
        Objects.equals(this.used, nvmeNamespaceSpace.used);
  }

  /**
   * Mutable fields feed the hash, so don't change them while the object is a hash key.
   */
  @Override
  public int hashCode() {
    return Objects.hash(blockSize, guarantee, size, used);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeNamespaceSpace {\n");
    
    sb.append("    blockSize: ").append(toIndentedString(blockSize)).append("\n");
    sb.append("    guarantee: ").append(toIndentedString(guarantee)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    used: ").append(toIndentedString(used)).append("\n");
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
