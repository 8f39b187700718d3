/*
 * Holds one Vvol as a mutable data object that Jackson maps to and from JSON, with twenty
 * properties written under snake_case keys in the fixed order listed in the class annotation.
 * Every property has three entry points that share one private field: a chaining method that sets
 * it and returns this, a getter carrying the Jackson and Swagger annotations, and a plain setter.
 * An instance starts from the empty constructor, and properties are then filled in any order;
 * nothing is validated and any of them may stay null. equals, hashCode and toString all cover the
 * same twenty fields, and toString formats nested values through an indenting helper.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Vvol
 */
@JsonPropertyOrder({
    // Serialization writes the keys in this order, while deserialization accepts them in any
    // order; a property added to the class but left out of this list is written after the listed
    // ones.
    Vvol.JSON_PROPERTY_UUID,
    Vvol.JSON_PROPERTY_CONTAINER_UUID,
    Vvol.JSON_PROPERTY_VVOL_TYPE,
    Vvol.JSON_PROPERTY_SIZE_IN_MB,
    Vvol.JSON_PROPERTY_METADATA,
    Vvol.JSON_PROPERTY_VM_STORAGE_PROFILE,
    Vvol.JSON_PROPERTY_VC_GUID,
    Vvol.JSON_PROPERTY_STORAGE_ARRAY_UUID,
    Vvol.JSON_PROPERTY_VOLUME_UUID,
    Vvol.JSON_PROPERTY_PROTOCOL,
    Vvol.JSON_PROPERTY_QOS_POLICY_NAME,
    Vvol.JSON_PROPERTY_SOURCE_VVOL_UUID,
    Vvol.JSON_PROPERTY_SOURCE_CONTAINER_UUID,
    Vvol.JSON_PROPERTY_ANCESTOR_RELATIONSHIP,
    Vvol.JSON_PROPERTY_ANCESTOR,
    Vvol.JSON_PROPERTY_PATH,
    Vvol.JSON_PROPERTY_VOLUME_NAME,
    Vvol.JSON_PROPERTY_NAME,
    Vvol.JSON_PROPERTY_VM_UUID,
    Vvol.JSON_PROPERTY_IS_FCD
})
public class Vvol {
  // Each JSON_PROPERTY_ constant is the wire key for the field below it and is reused by
  // @JsonProperty on the getter and by the order annotation, so renaming a key means changing only
  // the constant.
  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_CONTAINER_UUID = "container_uuid";
  private String containerUuid;

  public static final String JSON_PROPERTY_VVOL_TYPE = "vvol_type";
  private VVolType vvolType;

  public static final String JSON_PROPERTY_SIZE_IN_MB = "size_in_mb";
  // Boxed so that a missing size stays null instead of reading as zero; unboxing it to long while
  // it is null throws NullPointerException.
  private Long sizeInMb;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  // Starts as null rather than an empty list, so a Vvol built without metadata and one given an
  // empty list are not equal, and they can serialize differently (absent or null versus []).
  private List<VVolMetadata> metadata = null;

  public static final String JSON_PROPERTY_VM_STORAGE_PROFILE = "vm_storage_profile";
  private VMStorageProfile vmStorageProfile;

  public static final String JSON_PROPERTY_VC_GUID = "vc_guid";
  private String vcGuid;

  public static final String JSON_PROPERTY_STORAGE_ARRAY_UUID = "storage_array_uuid";
  private String storageArrayUuid;

  public static final String JSON_PROPERTY_VOLUME_UUID = "volume_uuid";
  private String volumeUuid;

  public static final String JSON_PROPERTY_PROTOCOL = "protocol";
  private Protocol protocol;

  public static final String JSON_PROPERTY_QOS_POLICY_NAME = "qos_policy_name";
  private String qosPolicyName;

  public static final String JSON_PROPERTY_SOURCE_VVOL_UUID = "source_vvol_uuid";
  private String sourceVvolUuid;

  public static final String JSON_PROPERTY_SOURCE_CONTAINER_UUID = "source_container_uuid";
  private String sourceContainerUuid;

  public static final String JSON_PROPERTY_ANCESTOR_RELATIONSHIP = "ancestor_relationship";
  private AncestorRelationship ancestorRelationship;

  public static final String JSON_PROPERTY_ANCESTOR = "ancestor";
  private String ancestor;

  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_VOLUME_NAME = "volume_name";
  private String volumeName;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_VM_UUID = "vm_uuid";
  // Unlike the other identifiers this one is a java.util.UUID, so Jackson reads it from the
  // canonical UUID string form and fails to deserialize the whole object when the text is not a
  // valid UUID.
  private UUID vmUuid;

  public static final String JSON_PROPERTY_IS_FCD = "is_fcd";
  // Boxed: null means the value was not given and is distinct from false, so callers testing it
  // should compare with Boolean.TRUE instead of unboxing it.
  private Boolean isFcd;

  // Jackson needs this no-argument constructor to create the instance before it applies each
  // property through its setter; all fields start null.
  public Vvol() { 
  }

  // Chaining form of setUuid: it assigns the field and returns the same instance, so a caller can
  // write new Vvol().uuid(a).containerUuid(b) and keep the result. Each of the twenty properties
  // has a method of this kind.
  public Vvol uuid(String uuid) {
    
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUuid() {
    // The annotations above tie this getter to its JSON key; USE_DEFAULTS leaves the choice of
    // writing or dropping a null value to the mapper's or class's default inclusion setting, and
    // @Nullable warns callers that the result may be null.
    return uuid;
  }


  // Plain bean setter with the same effect as uuid(String) but no return value; Jackson links it
  // to the key named on the getter, so incoming JSON sets the field through here.
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  public Vvol containerUuid(String containerUuid) {
    
    this.containerUuid = containerUuid;
    return this;
  }

   /**
   * Get containerUuid
   * @return containerUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTAINER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getContainerUuid() {
    return containerUuid;
  }


  public void setContainerUuid(String containerUuid) {
    this.containerUuid = containerUuid;
  }


  // vvolType, vmStorageProfile, protocol and ancestorRelationship take other model types, so how
  // they appear in JSON depends on those types' own Jackson mapping.
  public Vvol vvolType(VVolType vvolType) {
    
    this.vvolType = vvolType;
    return this;
  }

   /**
   * Get vvolType
   * @return vvolType
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VVOL_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VVolType getVvolType() {
    return vvolType;
  }


  public void setVvolType(VVolType vvolType) {
    this.vvolType = vvolType;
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
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SIZE_IN_MB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getSizeInMb() {
    return sizeInMb;
  }


  public void setSizeInMb(Long sizeInMb) {
    this.sizeInMb = sizeInMb;
  }


  // Stores the caller's list itself, so later changes the caller makes to that list show up here
  // and addMetadataItem adds into it; if an unmodifiable list is passed here, a later
  // addMetadataItem call throws UnsupportedOperationException.
  public Vvol metadata(List<VVolMetadata> metadata) {
    
    this.metadata = metadata;
    return this;
  }

  // Appends one entry and creates an ArrayList on the first call while metadata is still null; a
  // null item is added as an element, since ArrayList accepts nulls.
  public Vvol addMetadataItem(VVolMetadata metadataItem) {
    if (this.metadata == null) {
      this.metadata = new ArrayList<>();
    }
    this.metadata.add(metadataItem);
    return this;
  }

   /**
   * Get metadata
   * @return metadata
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VVolMetadata> getMetadata() {
    // Returns the live list, not a copy; changing it alters this object's equals and hashCode,
    // which breaks lookups if the Vvol is already a key in a hash-based map or set.
    return metadata;
  }


  // Passing null here resets metadata to the unset state, after which addMetadataItem starts a
  // fresh list.
  public void setMetadata(List<VVolMetadata> metadata) {
    this.metadata = metadata;
  }


  public Vvol vmStorageProfile(VMStorageProfile vmStorageProfile) {
    
    this.vmStorageProfile = vmStorageProfile;
    return this;
  }

   /**
   * Get vmStorageProfile
   * @return vmStorageProfile
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VM_STORAGE_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VMStorageProfile getVmStorageProfile() {
    return vmStorageProfile;
  }


  public void setVmStorageProfile(VMStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
  }


  public Vvol vcGuid(String vcGuid) {
    
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VC_GUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVcGuid() {
    return vcGuid;
  }


  public void setVcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
  }


  public Vvol storageArrayUuid(String storageArrayUuid) {
    
    this.storageArrayUuid = storageArrayUuid;
    return this;
  }

   /**
   * Get storageArrayUuid
   * @return storageArrayUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getStorageArrayUuid() {
    return storageArrayUuid;
  }


  public void setStorageArrayUuid(String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
  }


  public Vvol volumeUuid(String volumeUuid) {
    
    this.volumeUuid = volumeUuid;
    return this;
  }

   /**
   * Get volumeUuid
   * @return volumeUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VOLUME_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVolumeUuid() {
    return volumeUuid;
  }


  public void setVolumeUuid(String volumeUuid) {
    this.volumeUuid = volumeUuid;
  }


  public Vvol protocol(Protocol protocol) {
    
    this.protocol = protocol;
    return this;
  }

   /**
   * Get protocol
   * @return protocol
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROTOCOL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Protocol getProtocol() {
    return protocol;
  }


  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }


  public Vvol qosPolicyName(String qosPolicyName) {
    
    this.qosPolicyName = qosPolicyName;
    return this;
  }

   /**
   * Get qosPolicyName
   * @return qosPolicyName
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS_POLICY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getQosPolicyName() {
    return qosPolicyName;
  }


  public void setQosPolicyName(String qosPolicyName) {
    this.qosPolicyName = qosPolicyName;
  }


  public Vvol sourceVvolUuid(String sourceVvolUuid) {
    
    this.sourceVvolUuid = sourceVvolUuid;
    return this;
  }

   /**
   * Get sourceVvolUuid
   * @return sourceVvolUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOURCE_VVOL_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSourceVvolUuid() {
    return sourceVvolUuid;
  }


  public void setSourceVvolUuid(String sourceVvolUuid) {
    this.sourceVvolUuid = sourceVvolUuid;
  }


  public Vvol sourceContainerUuid(String sourceContainerUuid) {
    
    this.sourceContainerUuid = sourceContainerUuid;
    return this;
  }

   /**
   * Get sourceContainerUuid
   * @return sourceContainerUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOURCE_CONTAINER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSourceContainerUuid() {
    return sourceContainerUuid;
  }


  public void setSourceContainerUuid(String sourceContainerUuid) {
    this.sourceContainerUuid = sourceContainerUuid;
  }


  public Vvol ancestorRelationship(AncestorRelationship ancestorRelationship) {
    
    this.ancestorRelationship = ancestorRelationship;
    return this;
  }

   /**
   * Get ancestorRelationship
   * @return ancestorRelationship
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ANCESTOR_RELATIONSHIP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public AncestorRelationship getAncestorRelationship() {
    return ancestorRelationship;
  }


  public void setAncestorRelationship(AncestorRelationship ancestorRelationship) {
    this.ancestorRelationship = ancestorRelationship;
  }


  public Vvol ancestor(String ancestor) {
    
    this.ancestor = ancestor;
    return this;
  }

   /**
   * Get ancestor
   * @return ancestor
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ANCESTOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAncestor() {
    return ancestor;
  }


  public void setAncestor(String ancestor) {
    this.ancestor = ancestor;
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
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPath() {
    return path;
  }


  public void setPath(String path) {
    this.path = path;
  }


  public Vvol volumeName(String volumeName) {
    
    this.volumeName = volumeName;
    return this;
  }

   /**
   * Get volumeName
   * @return volumeName
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VOLUME_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVolumeName() {
    return volumeName;
  }


  public void setVolumeName(String volumeName) {
    this.volumeName = volumeName;
  }


  public Vvol name(String name) {
    
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public Vvol vmUuid(UUID vmUuid) {
    
    this.vmUuid = vmUuid;
    return this;
  }

   /**
   * Get vmUuid
   * @return vmUuid
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VM_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getVmUuid() {
    return vmUuid;
  }


  public void setVmUuid(UUID vmUuid) {
    this.vmUuid = vmUuid;
  }


  public Vvol isFcd(Boolean isFcd) {
    
    this.isFcd = isFcd;
    return this;
  }

   /**
   * Get isFcd
   * @return isFcd
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IS_FCD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsFcd() {
    return isFcd;
  }


  public void setIsFcd(Boolean isFcd) {
    this.isFcd = isFcd;
  }


  // Two Vvols are equal only when their classes match exactly and all twenty fields are equal by
  // Objects.equals, which treats two nulls as equal; metadata lists are compared element by
  // element in order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means an instance of a subclass never equals a plain Vvol,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Vvol vvol = (Vvol) o;
    return Objects.equals(this.uuid, vvol.uuid) &&
        Objects.equals(this.containerUuid, vvol.containerUuid) &&
        Objects.equals(this.vvolType, vvol.vvolType) &&
        Objects.equals(this.sizeInMb, vvol.sizeInMb) &&
        Objects.equals(this.metadata, vvol.metadata) &&
        Objects.equals(this.vmStorageProfile, vvol.vmStorageProfile) &&
        Objects.equals(this.vcGuid, vvol.vcGuid) &&
        Objects.equals(this.storageArrayUuid, vvol.storageArrayUuid) &&
        Objects.equals(this.volumeUuid, vvol.volumeUuid) &&
        Objects.equals(this.protocol, vvol.protocol) &&
        Objects.equals(this.qosPolicyName, vvol.qosPolicyName) &&
        Objects.equals(this.sourceVvolUuid, vvol.sourceVvolUuid) &&
        Objects.equals(this.sourceContainerUuid, vvol.sourceContainerUuid) &&
        Objects.equals(this.ancestorRelationship, vvol.ancestorRelationship) &&
        Objects.equals(this.ancestor, vvol.ancestor) &&
        Objects.equals(this.path, vvol.path) &&
        Objects.equals(this.volumeName, vvol.volumeName) &&
        Objects.equals(this.name, vvol.name) &&
        Objects.equals(this.vmUuid, vvol.vmUuid) &&
        Objects.equals(this.isFcd, vvol.isFcd);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields as equals, so equal objects give equal hashes; the value
    // changes whenever any field changes, including an element of the metadata list.
    return Objects.hash(uuid, containerUuid, vvolType, sizeInMb, metadata, vmStorageProfile, vcGuid, storageArrayUuid, volumeUuid, protocol, qosPolicyName, sourceVvolUuid, sourceContainerUuid, ancestorRelationship, ancestor, path, volumeName, name, vmUuid, isFcd);
  }


  @Override
  public String toString() {
    // Builds a multi-line form with one "name: value" line per field in declaration order; for
    // example, a Vvol with only uuid set to u1 prints "class Vvol {", then "    uuid: u1", then a
    // null line for every other field, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class Vvol {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    containerUuid: ").append(toIndentedString(containerUuid)).append("\n");
    sb.append("    vvolType: ").append(toIndentedString(vvolType)).append("\n");
    sb.append("    sizeInMb: ").append(toIndentedString(sizeInMb)).append("\n");
    // A list prints as [a, b] using each element's toString, and the helper indents any line
    // breaks inside that text.
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    vmStorageProfile: ").append(toIndentedString(vmStorageProfile)).append("\n");
    sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
    sb.append("    storageArrayUuid: ").append(toIndentedString(storageArrayUuid)).append("\n");
    sb.append("    volumeUuid: ").append(toIndentedString(volumeUuid)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    qosPolicyName: ").append(toIndentedString(qosPolicyName)).append("\n");
    sb.append("    sourceVvolUuid: ").append(toIndentedString(sourceVvolUuid)).append("\n");
    sb.append("    sourceContainerUuid: ").append(toIndentedString(sourceContainerUuid)).append("\n");
    sb.append("    ancestorRelationship: ").append(toIndentedString(ancestorRelationship)).append("\n");
    sb.append("    ancestor: ").append(toIndentedString(ancestor)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    volumeName: ").append(toIndentedString(volumeName)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    vmUuid: ").append(toIndentedString(vmUuid)).append("\n");
    sb.append("    isFcd: ").append(toIndentedString(isFcd)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null instead of throwing from o.toString().
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so that a nested object's own multi-line toString lines
    // up under its field: "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }". The
    // first line gets no indent because it follows the field name on the same line.
    return o.toString().replace("\n", "\n    ");
  }

}
