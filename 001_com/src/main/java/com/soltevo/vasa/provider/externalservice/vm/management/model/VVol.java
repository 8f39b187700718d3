/*
 * Holds one VVol record as a mutable bean that Jackson maps to and from JSON, with each field
 * bound to a fixed key through the JSON_PROPERTY_* constants. Every field has a fluent setter that
 * returns this, so a record can be built in one chained expression, plus a plain getter and setter
 * pair that Jackson uses for binding. No field is validated or required: any field may stay null,
 * and the only behavior beyond storing values is the lazy creation of the metadata list in
 * addMetadataItem. equals, hashCode and toString all read the same nineteen fields, so a new field
 * has to be added to all three and to the property order to keep them consistent.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the order of keys when Jackson serializes a VVol; it refers to the constants rather than
 * literals, so changing a key in its constant changes the binding and the ordering together.
 */
@JsonPropertyOrder({
  VVol.JSON_PROPERTY_UUID,
  VVol.JSON_PROPERTY_PATH,
  VVol.JSON_PROPERTY_CONTAINER_UUID,
  VVol.JSON_PROPERTY_V_VOL_TYPE,
  VVol.JSON_PROPERTY_SIZE_IN_M_B,
  VVol.JSON_PROPERTY_METADATA,
  VVol.JSON_PROPERTY_VM_STORAGE_PROFILE,
  VVol.JSON_PROPERTY_STORAGE_ARRAY_UUID,
  VVol.JSON_PROPERTY_VOLUME_UUID,
  VVol.JSON_PROPERTY_LUN_U_U_I_D,
  VVol.JSON_PROPERTY_IS_S_A_N,
  VVol.JSON_PROPERTY_QOS_POLICY_NAME,
  VVol.JSON_PROPERTY_VC_GUID,
  VVol.JSON_PROPERTY_SOURCE_V_VOL_UUID,
  VVol.JSON_PROPERTY_SOURCE_CONTAINER_UUID,
  VVol.JSON_PROPERTY_ANCESTOR_RELATIONSHIP,
  VVol.JSON_PROPERTY_ANCESTOR,
  VVol.JSON_PROPERTY_CONSISTENCY_GROUP_CONCISE,
  VVol.JSON_PROPERTY_SAZ
})
public class VVol {
  // This key is capitalized, unlike every other key here, so the JSON must carry "Uuid" exactly;
  // under Jackson's default case-sensitive matching a lowercase "uuid" key is not bound to this
  // field.
  public static final String JSON_PROPERTY_UUID = "Uuid";
  private String uuid;

  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_CONTAINER_UUID = "containerUuid";
  private String containerUuid;

  public static final String JSON_PROPERTY_V_VOL_TYPE = "vVolType";
  private VVolType vVolType;

  public static final String JSON_PROPERTY_SIZE_IN_M_B = "sizeInMB";
  // Boxed so that an absent size stays null instead of defaulting to 0; no range or sign check is
  // applied, so a negative or zero value is stored as given.
  private Long sizeInMB;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  // Starts as null rather than an empty list, so a new VVol has no metadata value until a list is
  // set or an item is added, and serializes it as null or omits it depending on the mapper's
  // inclusion setting.
  private List<VVolMetadata> metadata = null;

  public static final String JSON_PROPERTY_VM_STORAGE_PROFILE = "vmStorageProfile";
  private VMStorageProfile vmStorageProfile;

  public static final String JSON_PROPERTY_STORAGE_ARRAY_UUID = "storageArrayUuid";
  private String storageArrayUuid;

  public static final String JSON_PROPERTY_VOLUME_UUID = "volumeUuid";
  private String volumeUuid;

  public static final String JSON_PROPERTY_LUN_U_U_I_D = "lunUUID";
  private String lunUUID;

  public static final String JSON_PROPERTY_IS_S_A_N = "isSAN";
  // The boxed Boolean gives three states, null, true and false, and equals treats null and false
  // as different values.
  private Boolean isSAN;

  public static final String JSON_PROPERTY_QOS_POLICY_NAME = "qosPolicyName";
  private String qosPolicyName;

  public static final String JSON_PROPERTY_VC_GUID = "vcGuid";
  private String vcGuid;

  public static final String JSON_PROPERTY_SOURCE_V_VOL_UUID = "sourceVVolUuid";
  private String sourceVVolUuid;

  public static final String JSON_PROPERTY_SOURCE_CONTAINER_UUID = "sourceContainerUuid";
  private String sourceContainerUuid;

  public static final String JSON_PROPERTY_ANCESTOR_RELATIONSHIP = "ancestorRelationship";
  private AncestorRelationship ancestorRelationship;

  public static final String JSON_PROPERTY_ANCESTOR = "ancestor";
  private String ancestor;

  public static final String JSON_PROPERTY_CONSISTENCY_GROUP_CONCISE = "consistencyGroupConcise";
  private ConsistencyGroupConcise consistencyGroupConcise;

  public static final String JSON_PROPERTY_SAZ = "saz";
  private VVolSaz saz;

  // Fluent setter: it assigns the field and returns this so calls chain, e.g. new
  // VVol().uuid(id).path(p).sizeInMB(10L) gives one object with those three fields set and the
  // other sixteen null; every other fluent setter below works the same way.
  public VVol uuid(String uuid) {

    this.uuid = uuid;
    return this;
  }

  /**
   * Get uuid
   * @return uuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUuid() {
    // The annotations on this getter bind it to the "Uuid" key, and USE_DEFAULTS defers null
    // handling to the class or mapper inclusion setting, so whether a null uuid is written out
    // depends on how the ObjectMapper is configured.
    return uuid;
  }


  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  public VVol path(String path) {

    this.path = path;
    return this;
  }

  /**
   * Get path
   * @return path
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPath() {
    return path;
  }


  public void setPath(String path) {
    this.path = path;
  }


  public VVol containerUuid(String containerUuid) {

    this.containerUuid = containerUuid;
    return this;
  }

  /**
   * Get containerUuid
   * @return containerUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_CONTAINER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getContainerUuid() {
    return containerUuid;
  }


  public void setContainerUuid(String containerUuid) {
    this.containerUuid = containerUuid;
  }


  public VVol vVolType(VVolType vVolType) {

    this.vVolType = vVolType;
    return this;
  }

  /**
   * Get vVolType
   * @return vVolType
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_V_VOL_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VVolType getvVolType() {
    // The getter name has a lowercase v after "get"; the explicit @JsonProperty pins the key to
    // "vVolType", so Jackson's derivation of a name from the method name does not decide it.
    return vVolType;
  }


  public void setvVolType(VVolType vVolType) {
    this.vVolType = vVolType;
  }


  public VVol sizeInMB(Long sizeInMB) {

    this.sizeInMB = sizeInMB;
    return this;
  }

  /**
   * Get sizeInMB
   * @return sizeInMB
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SIZE_IN_M_B)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getSizeInMB() {
    return sizeInMB;
  }


  public void setSizeInMB(Long sizeInMB) {
    this.sizeInMB = sizeInMB;
  }


  // Stores the caller's list itself, not a copy, so later changes the caller makes to that list
  // show up in this VVol and in its equals and hashCode results.
  public VVol metadata(List<VVolMetadata> metadata) {

    this.metadata = metadata;
    return this;
  }

  // Appends one entry and creates an ArrayList on first use, so callers need not set metadata
  // first; duplicate and null items are appended as given, and if an unmodifiable or fixed-size
  // list was stored earlier the add throws UnsupportedOperationException.
  public VVol addMetadataItem(VVolMetadata metadataItem) {
    // Only null triggers creation; an empty list set earlier is kept and appended to.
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
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VVolMetadata> getMetadata() {
    // Returns the live list, or null when none was set or added, so a caller that mutates the
    // returned list changes this object.
    return metadata;
  }


  // Shares the list the same way as the fluent metadata method; passing null clears it, so the
  // next addMetadataItem starts a fresh ArrayList.
  public void setMetadata(List<VVolMetadata> metadata) {
    this.metadata = metadata;
  }


  public VVol vmStorageProfile(VMStorageProfile vmStorageProfile) {

    this.vmStorageProfile = vmStorageProfile;
    return this;
  }

  /**
   * Get vmStorageProfile
   * @return vmStorageProfile
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VM_STORAGE_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VMStorageProfile getVmStorageProfile() {
    return vmStorageProfile;
  }


  public void setVmStorageProfile(VMStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
  }


  public VVol storageArrayUuid(String storageArrayUuid) {

    this.storageArrayUuid = storageArrayUuid;
    return this;
  }

  /**
   * Get storageArrayUuid
   * @return storageArrayUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getStorageArrayUuid() {
    return storageArrayUuid;
  }


  public void setStorageArrayUuid(String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
  }


  public VVol volumeUuid(String volumeUuid) {

    this.volumeUuid = volumeUuid;
    return this;
  }

  /**
   * Get volumeUuid
   * @return volumeUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VOLUME_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVolumeUuid() {
    return volumeUuid;
  }


  public void setVolumeUuid(String volumeUuid) {
    this.volumeUuid = volumeUuid;
  }


  public VVol lunUUID(String lunUUID) {

    this.lunUUID = lunUUID;
    return this;
  }

  /**
   * Get lunUUID
   * @return lunUUID
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_LUN_U_U_I_D)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLunUUID() {
    return lunUUID;
  }


  public void setLunUUID(String lunUUID) {
    this.lunUUID = lunUUID;
  }


  public VVol isSAN(Boolean isSAN) {

    this.isSAN = isSAN;
    return this;
  }

  /**
   * Get isSAN
   * @return isSAN
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_IS_S_A_N)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsSAN() {
    // Returns the boxed value, so a caller that unboxes it to a primitive boolean gets a
    // NullPointerException when isSAN was never set.
    return isSAN;
  }


  public void setIsSAN(Boolean isSAN) {
    this.isSAN = isSAN;
  }


  public VVol qosPolicyName(String qosPolicyName) {

    this.qosPolicyName = qosPolicyName;
    return this;
  }

  /**
   * Get qosPolicyName
   * @return qosPolicyName
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_QOS_POLICY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getQosPolicyName() {
    return qosPolicyName;
  }


  public void setQosPolicyName(String qosPolicyName) {
    this.qosPolicyName = qosPolicyName;
  }


  public VVol vcGuid(String vcGuid) {

    this.vcGuid = vcGuid;
    return this;
  }

  /**
   * Get vcGuid
   * @return vcGuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VC_GUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVcGuid() {
    return vcGuid;
  }


  public void setVcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
  }


  public VVol sourceVVolUuid(String sourceVVolUuid) {

    this.sourceVVolUuid = sourceVVolUuid;
    return this;
  }

  /**
   * Get sourceVVolUuid
   * @return sourceVVolUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SOURCE_V_VOL_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSourceVVolUuid() {
    return sourceVVolUuid;
  }


  public void setSourceVVolUuid(String sourceVVolUuid) {
    this.sourceVVolUuid = sourceVVolUuid;
  }


  public VVol sourceContainerUuid(String sourceContainerUuid) {

    this.sourceContainerUuid = sourceContainerUuid;
    return this;
  }

  /**
   * Get sourceContainerUuid
   * @return sourceContainerUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SOURCE_CONTAINER_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSourceContainerUuid() {
    return sourceContainerUuid;
  }


  public void setSourceContainerUuid(String sourceContainerUuid) {
    this.sourceContainerUuid = sourceContainerUuid;
  }


  public VVol ancestorRelationship(AncestorRelationship ancestorRelationship) {

    this.ancestorRelationship = ancestorRelationship;
    return this;
  }

  /**
   * Get ancestorRelationship
   * @return ancestorRelationship
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_ANCESTOR_RELATIONSHIP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AncestorRelationship getAncestorRelationship() {
    return ancestorRelationship;
  }


  public void setAncestorRelationship(AncestorRelationship ancestorRelationship) {
    this.ancestorRelationship = ancestorRelationship;
  }


  public VVol ancestor(String ancestor) {

    this.ancestor = ancestor;
    return this;
  }

  /**
   * Get ancestor
   * @return ancestor
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_ANCESTOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAncestor() {
    return ancestor;
  }


  public void setAncestor(String ancestor) {
    this.ancestor = ancestor;
  }


  public VVol consistencyGroupConcise(ConsistencyGroupConcise consistencyGroupConcise) {

    this.consistencyGroupConcise = consistencyGroupConcise;
    return this;
  }

  /**
   * Get consistencyGroupConcise
   * @return consistencyGroupConcise
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP_CONCISE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ConsistencyGroupConcise getConsistencyGroupConcise() {
    return consistencyGroupConcise;
  }


  public void setConsistencyGroupConcise(ConsistencyGroupConcise consistencyGroupConcise) {
    this.consistencyGroupConcise = consistencyGroupConcise;
  }


  public VVol saz(VVolSaz saz) {

    // Like the other nested values, the object is kept by reference, so later changes to it are
    // seen by this VVol.
    this.saz = saz;
    return this;
  }

  /**
   * Get saz
   * @return saz
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SAZ)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VVolSaz getSaz() {
    return saz;
  }


  public void setSaz(VVolSaz saz) {
    this.saz = saz;
  }


  // Value equality over all nineteen fields through Objects.equals, so two nulls match; the
  // getClass check means a subclass instance is never equal to a plain VVol even with the same
  // field values.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVol vvol = (VVol) o;
    // The metadata lists compare element by element in order, so two lists holding the same items
    // in a different order make the records unequal.
    return Objects.equals(this.uuid, vvol.uuid) &&
        Objects.equals(this.path, vvol.path) &&
        Objects.equals(this.containerUuid, vvol.containerUuid) &&
        Objects.equals(this.vVolType, vvol.vVolType) &&
        Objects.equals(this.sizeInMB, vvol.sizeInMB) &&
        Objects.equals(this.metadata, vvol.metadata) &&
        Objects.equals(this.vmStorageProfile, vvol.vmStorageProfile) &&
        Objects.equals(this.storageArrayUuid, vvol.storageArrayUuid) &&
        Objects.equals(this.volumeUuid, vvol.volumeUuid) &&
        Objects.equals(this.lunUUID, vvol.lunUUID) &&
        Objects.equals(this.isSAN, vvol.isSAN) &&
        Objects.equals(this.qosPolicyName, vvol.qosPolicyName) &&
        Objects.equals(this.vcGuid, vvol.vcGuid) &&
        Objects.equals(this.sourceVVolUuid, vvol.sourceVVolUuid) &&
        Objects.equals(this.sourceContainerUuid, vvol.sourceContainerUuid) &&
        Objects.equals(this.ancestorRelationship, vvol.ancestorRelationship) &&
        Objects.equals(this.ancestor, vvol.ancestor) &&
        Objects.equals(this.consistencyGroupConcise, vvol.consistencyGroupConcise) &&
        Objects.equals(this.saz, vvol.saz);
  }

  // Hashes exactly the fields equals compares, so equal objects get equal hashes; since every
  // field is mutable, changing one after the VVol is put in a HashSet or used as a HashMap key
  // leaves it filed under its old hash.
  @Override
  public int hashCode() {
    return Objects.hash(uuid, path, containerUuid, vVolType, sizeInMB, metadata, vmStorageProfile, storageArrayUuid, volumeUuid, lunUUID, isSAN, qosPolicyName, vcGuid, sourceVVolUuid, sourceContainerUuid, ancestorRelationship, ancestor, consistencyGroupConcise, saz);
  }


  // Builds a multi-line dump with one "name: value" line per field between "class VVol {" and "}",
  // passing each value through toIndentedString so nested objects line up and unset fields print
  // as null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VVol {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    containerUuid: ").append(toIndentedString(containerUuid)).append("\n");
    sb.append("    vVolType: ").append(toIndentedString(vVolType)).append("\n");
    sb.append("    sizeInMB: ").append(toIndentedString(sizeInMB)).append("\n");
    // The list's own toString produces the bracketed items here, and any newlines inside the
    // items' output are indented as well.
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    vmStorageProfile: ").append(toIndentedString(vmStorageProfile)).append("\n");
    sb.append("    storageArrayUuid: ").append(toIndentedString(storageArrayUuid)).append("\n");
    sb.append("    volumeUuid: ").append(toIndentedString(volumeUuid)).append("\n");
    sb.append("    lunUUID: ").append(toIndentedString(lunUUID)).append("\n");
    sb.append("    isSAN: ").append(toIndentedString(isSAN)).append("\n");
    sb.append("    qosPolicyName: ").append(toIndentedString(qosPolicyName)).append("\n");
    sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
    sb.append("    sourceVVolUuid: ").append(toIndentedString(sourceVVolUuid)).append("\n");
    sb.append("    sourceContainerUuid: ").append(toIndentedString(sourceContainerUuid)).append("\n");
    sb.append("    ancestorRelationship: ").append(toIndentedString(ancestorRelationship)).append("\n");
    sb.append("    ancestor: ").append(toIndentedString(ancestor)).append("\n");
    sb.append("    consistencyGroupConcise: ").append(toIndentedString(consistencyGroupConcise)).append("\n");
    sb.append("    saz: ").append(toIndentedString(saz)).append("\n");
    sb.append("}");
    return sb.toString();
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * except the first line.
   */
  private String toIndentedString(Object o) {
    // A null value prints as the text "null" instead of throwing, so every unset field still gets
    // its line.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline so a nested object's lines sit under its field, e.g.
    // "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }"; the first line stays
    // unindented because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
