/*
 * Holds a mutable record of fifteen properties that Jackson maps to and from JSON under snake_case
 * keys, with Swagger annotations describing each for API documentation. Each property has a
 * chaining method that sets it and returns this, a plain setter for bean-style binding, and an
 * annotated getter that carries the JSON name. Every property starts as null, and nothing is
 * checked when a value is assigned. equals, hashCode and toString all walk the same fields, so a
 * new property must be added to each of them as well as to the declared order.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the order in which Jackson writes keys on serialization, and lists all fifteen name
 * constants. A property left out of this list would still be written, but after the listed ones.
 */
@JsonPropertyOrder({
  Vvol.JSON_PROPERTY_UUID,
  Vvol.JSON_PROPERTY_PATH,
  Vvol.JSON_PROPERTY_CONTAINER,
  Vvol.JSON_PROPERTY_TYPE,
  Vvol.JSON_PROPERTY_SIZE_IN_MB,
  Vvol.JSON_PROPERTY_METADATA,
  Vvol.JSON_PROPERTY_VM_STORAGE_PROFILE,
  Vvol.JSON_PROPERTY_STORAGE_ARRAY,
  Vvol.JSON_PROPERTY_IS_SAN,
  Vvol.JSON_PROPERTY_QOS,
  Vvol.JSON_PROPERTY_VCGUID,
  Vvol.JSON_PROPERTY_ANCESTOR,
        Vvol.JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE,
        Vvol.JSON_PROPERTY_CONSISTENCY_GROUP,
        Vvol.JSON_PROPERTY_REPLICATION_GROUP_ID
})
public class Vvol   {
  // Each name constant is used twice: in the order list above and on the matching getter's
  // @JsonProperty. Changing one string therefore renames the JSON key in both places at once. The
  // key is not the field name; for example, sizeInMb is written as size_in_mb.
  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_CONTAINER = "container";
  private VvolContainer container;

  public static final String JSON_PROPERTY_TYPE = "type";
  private VvolType type;

  public static final String JSON_PROPERTY_SIZE_IN_MB = "size_in_mb";
  // This is a boxed Long rather than a long, so an absent size stays null instead of reading as 0
  // and can be told apart from a real zero.
  private Long sizeInMb;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  // Starts as null rather than an empty list, so a record with no metadata can be told apart from
  // one given an empty list. addMetadataItem creates the list on first use.
  private List<VvolMetadata> metadata = null;

  public static final String JSON_PROPERTY_VM_STORAGE_PROFILE = "vm_storage_profile";
  private VmStorageProfile vmStorageProfile;

  public static final String JSON_PROPERTY_STORAGE_ARRAY = "storage_array";
  private VvolStorageArray storageArray;

  public static final String JSON_PROPERTY_IS_SAN = "is_san";
  // This is a Boolean, not a boolean, so null means the flag was never set and is separate from
  // false. The getter is named getIsSan, and the JSON key is_san comes from its @JsonProperty, not
  // from the bean name.
  private Boolean isSan;

  public static final String JSON_PROPERTY_QOS = "qos";
  private VvolQos qos;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public static final String JSON_PROPERTY_ANCESTOR = "ancestor";
  private VvolAncestor ancestor;

  public static final String JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE = "storage_availability_zone";
  private StorageAvailabilityZone storageAvailabilityZone;
    public static final String JSON_PROPERTY_CONSISTENCY_GROUP = "consistency_group";
    private VvolConsistencyGroup consistencyGroup;

    public static final String JSON_PROPERTY_REPLICATION_GROUP_ID = "replication_group_id";
    private String replicationGroupId;

  // Assigns the value and returns this, so calls such as new Vvol().uuid(a).path(b) chain. Every
  // property below follows the same pattern.
  public Vvol uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getUuid() {
    // Returns null until a value is set, as @Nullable on this getter marks. USE_DEFAULTS leaves
    // the choice of whether a null is written to the inclusion setting of the class or the mapper.
    return uuid;
  }

  // Plain setter for bean-style binding. It has the same effect as the chaining method but returns
  // nothing.
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Vvol path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public Vvol container(VvolContainer container) {
    this.container = container;
    return this;
  }

   /**
   * Get container
   * @return container
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_CONTAINER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolContainer getContainer() {
    return container;
  }

  public void setContainer(VvolContainer container) {
    this.container = container;
  }

  public Vvol type(VvolType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolType getType() {
    return type;
  }

  public void setType(VvolType type) {
    this.type = type;
  }

  public Vvol sizeInMb(Long sizeInMb) {
    this.sizeInMb = sizeInMb;
    return this;
  }

   /**
   * Get sizeInMb
   * @return sizeInMb
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_SIZE_IN_MB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public Long getSizeInMb() {
    return sizeInMb;
  }

  public void setSizeInMb(Long sizeInMb) {
    this.sizeInMb = sizeInMb;
  }

  // Stores the caller's list itself, not a copy, so later changes to that list show up in this
  // record. Passing null clears the metadata back to absent.
  public Vvol metadata(List<VvolMetadata> metadata) {
    this.metadata = metadata;
    return this;
  }

  // Appends one entry, creating an ArrayList first when the field is null. On a fresh object, or
  // after metadata(null), one call yields a list of size 1. A null item is added as is, and a list
  // supplied from outside must support add or this call throws.
  public Vvol addMetadataItem(VvolMetadata metadataItem) {
    if (this.metadata == null) {
      this.metadata = new ArrayList<VvolMetadata>();
    }
    this.metadata.add(metadataItem);
    return this;
  }

   /**
   * Get metadata
   * @return metadata
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public List<VvolMetadata> getMetadata() {
    // Returns the stored list itself, so a caller that adds to it changes this record and its
    // hash.
    return metadata;
  }

  public void setMetadata(List<VvolMetadata> metadata) {
    this.metadata = metadata;
  }

  public Vvol vmStorageProfile(VmStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
    return this;
  }

   /**
   * Get vmStorageProfile
   * @return vmStorageProfile
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_VM_STORAGE_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VmStorageProfile getVmStorageProfile() {
    return vmStorageProfile;
  }

  public void setVmStorageProfile(VmStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
  }

  public Vvol storageArray(VvolStorageArray storageArray) {
    this.storageArray = storageArray;
    return this;
  }

   /**
   * Get storageArray
   * @return storageArray
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolStorageArray getStorageArray() {
    return storageArray;
  }

  public void setStorageArray(VvolStorageArray storageArray) {
    this.storageArray = storageArray;
  }

  public Vvol isSan(Boolean isSan) {
    this.isSan = isSan;
    return this;
  }

   /**
   * Get isSan
   * @return isSan
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_IS_SAN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public Boolean getIsSan() {
    return isSan;
  }

  public void setIsSan(Boolean isSan) {
    this.isSan = isSan;
  }

  public Vvol qos(VvolQos qos) {
    this.qos = qos;
    return this;
  }

   /**
   * Get qos
   * @return qos
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolQos getQos() {
    return qos;
  }

  public void setQos(VvolQos qos) {
    this.qos = qos;
  }

  public Vvol vcguid(String vcguid) {
    this.vcguid = vcguid;
    return this;
  }

   /**
   * Get vcguid
   * @return vcguid
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }

  public Vvol ancestor(VvolAncestor ancestor) {
    this.ancestor = ancestor;
    return this;
  }

   /**
   * Get ancestor
   * @return ancestor
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_ANCESTOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolAncestor getAncestor() {
    return ancestor;
  }

  public void setAncestor(VvolAncestor ancestor) {
    this.ancestor = ancestor;
  }

        public Vvol storageAvailabilityZone(StorageAvailabilityZone storageAvailabilityZone) {
            this.storageAvailabilityZone = storageAvailabilityZone;
            return this;
        }

        /**
         * Get storageAvailabilityZone
         * @return storageAvailabilityZone
         **/
        @Nullable
        @JsonProperty(JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE)
        @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
        @ApiModelProperty(value = "")
        public StorageAvailabilityZone getStorageAvailabilityZone() {
            return storageAvailabilityZone;
        }

        public void setStorageAvailabilityZone(StorageAvailabilityZone storageAvailabilityZone) {
            this.storageAvailabilityZone = storageAvailabilityZone;
        }

        public Vvol consistencyGroup(VvolConsistencyGroup consistencyGroup) {
            this.consistencyGroup = consistencyGroup;
            return this;
        }

        /**
         * Get consistencyGroup
         * @return consistencyGroup
         **/
        @Nullable
        @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP)
        @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
        @ApiModelProperty(value = "")
        public VvolConsistencyGroup getConsistencyGroup() {
            return consistencyGroup;
        }

        public void setConsistencyGroup(VvolConsistencyGroup consistencyGroup) {
            this.consistencyGroup = consistencyGroup;
        }

        public Vvol replicationGroupId(String replicationGroupId) {
            this.replicationGroupId = replicationGroupId;
            return this;
        }

        /**
         * Get replicationGroupId
         * @return replicationGroupId
         **/
        @Nullable
        @JsonProperty(JSON_PROPERTY_REPLICATION_GROUP_ID)
        @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
        @ApiModelProperty(value = "")
        public String getReplicationGroupId() {
            return replicationGroupId;
        }

        public void setReplicationGroupId(String replicationGroupId) {
            this.replicationGroupId = replicationGroupId;
        }


  // Two records are equal only when both are exactly this class and all fifteen fields match under
  // Objects.equals, which treats two nulls as equal. Because of the getClass check, a subclass
  // instance never matches.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
          Vvol vvol = (Vvol) o;
          // Nested objects and the metadata list are compared through their own equals, so list
          // order counts: [a, b] and [b, a] differ.
          return Objects.equals(this.uuid, vvol.uuid) &&
                  Objects.equals(this.path, vvol.path) &&
                  Objects.equals(this.container, vvol.container) &&
                  Objects.equals(this.type, vvol.type) &&
                  Objects.equals(this.sizeInMb, vvol.sizeInMb) &&
                  Objects.equals(this.metadata, vvol.metadata) &&
                  Objects.equals(this.vmStorageProfile, vvol.vmStorageProfile) &&
                  Objects.equals(this.storageArray, vvol.storageArray) &&
                  Objects.equals(this.isSan, vvol.isSan) &&
                  Objects.equals(this.qos, vvol.qos) &&
                  Objects.equals(this.vcguid, vvol.vcguid) &&
                  Objects.equals(this.ancestor, vvol.ancestor) &&
                  Objects.equals(this.storageAvailabilityZone, vvol.storageAvailabilityZone) &&
                  Objects.equals(this.consistencyGroup, vvol.consistencyGroup) &&
                  Objects.equals(this.replicationGroupId, vvol.replicationGroupId);
  }

  // Hashes the same fifteen fields that equals compares, so equal records get equal hashes. Every
  // field is mutable, so changing one after storing the record in a hash-based set or map leaves
  // it filed under the old hash.
  @Override
  public int hashCode() {
    return Objects.hash(uuid, path, container, type, sizeInMb, metadata, vmStorageProfile, storageArray, isSan, qos, vcguid, ancestor,
            storageAvailabilityZone, consistencyGroup, replicationGroupId);
  }



  // Builds a multi-line text form with one indented "name: value" line per field. Nested objects
  // pass through toIndentedString so their own lines sit one level deeper.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Vvol {\n");

    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    container: ").append(toIndentedString(container)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    sizeInMb: ").append(toIndentedString(sizeInMb)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    vmStorageProfile: ").append(toIndentedString(vmStorageProfile)).append("\n");
    sb.append("    storageArray: ").append(toIndentedString(storageArray)).append("\n");
    sb.append("    isSan: ").append(toIndentedString(isSan)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("    ancestor: ").append(toIndentedString(ancestor)).append("\n");
      sb.append("    storageAvailabilityZone: ").append(toIndentedString(storageAvailabilityZone)).append("\n");
      sb.append("    consistencyGroup: ").append(toIndentedString(consistencyGroup)).append("\n");
      sb.append("    replicationGroupId: ").append(toIndentedString(replicationGroupId)).append("\n");
      sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a call on null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline. A nested value that renders as "class X {\n    a:
    // 1\n}" becomes "class X {\n        a: 1\n    }", which places it one level deeper inside this
    // object's output.
    return o.toString().replace("\n", "\n    ");
  }
}
