/*
 * Holds one vVol's data as a Jackson-mapped JSON object whose keys and key order come from the
 * constant strings declared next to each field. Each property can be set in two ways: a fluent
 * method that returns this for chaining, such as new VcentersVvol().name(n).path(p), or a plain
 * setter. Properties marked required (name, type, path) are always written, even when null, while
 * the rest follow the mapper's default inclusion. equals, hashCode and toString each cover the
 * same thirteen fields, and toString indents nested objects through toIndentedString.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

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
 * vvol.
 */
@JsonPropertyOrder({VcentersVvol.JSON_PROPERTY_UUID, VcentersVvol.JSON_PROPERTY_NAME, VcentersVvol.JSON_PROPERTY_TYPE, VcentersVvol.JSON_PROPERTY_VOLUME, VcentersVvol.JSON_PROPERTY_CONTAINER_ID, VcentersVvol.JSON_PROPERTY_PATH, VcentersVvol.JSON_PROPERTY_SPACE, VcentersVvol.JSON_PROPERTY_VVOL_METADATA, VcentersVvol.JSON_PROPERTY_VM_STORAGE_PROFILE, VcentersVvol.JSON_PROPERTY_VCGUID, VcentersVvol.JSON_PROPERTY_SVM, VcentersVvol.JSON_PROPERTY_SAZ, VcentersVvol.JSON_PROPERTY_CONSISTENCY_GROUP})

public class VcentersVvol {
  // Each JSON_PROPERTY_ constant is used both in the class-level JsonPropertyOrder list and in its
  // getter's JsonProperty, so changing a value renames that key in the JSON and keeps its position
  // in the order.
  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_TYPE = "type";
  private VcentersVvolType type;

  public static final String JSON_PROPERTY_VOLUME = "volume";
  private VcentersVolume volume;

  public static final String JSON_PROPERTY_CONTAINER_ID = "container_id";
  private UUID containerId;

  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_SPACE = "space";
  private VcentersStorageSpace space;

  public static final String JSON_PROPERTY_VVOL_METADATA = "vvol_metadata";
  // Starts as null rather than an empty list, so a freshly built vVol has no metadata list until
  // one is set or addVvolMetadataItem creates it.
  private List<VcentersVvolMetadata> vvolMetadata = null;

  public static final String JSON_PROPERTY_VM_STORAGE_PROFILE = "vm_storage_profile";
  private VcentersVmStorageProfile vmStorageProfile;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private UUID vcguid;

  public static final String JSON_PROPERTY_SVM = "svm";
  private StorageVirtualMachine svm;

  public static final String JSON_PROPERTY_SAZ = "saz";
  private StorageAvailabilityZone saz;

  public static final String JSON_PROPERTY_CONSISTENCY_GROUP = "consistency_group";
  private VcentersConsistencyGroup consistencyGroup;


  // Stores the value and returns this, so several properties can be set in one chained expression;
  // setUuid does the same assignment without returning anything.
  public VcentersVvol uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * UUID of the vVol
   * @return uuid
  **/
  @ApiModelProperty(example = "rfc4122.de4b90f5-edd8-467e-a239-c403b0c5c73d", value = "UUID of the vVol")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getUuid() {
    // With USE_DEFAULTS on the getter, whether a null uuid appears in the JSON depends on the
    // inclusion setting of the mapper in use, not on this class.
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public VcentersVvol name(String name) {
    this.name = name;
    return this;
  }


  /**
   * - \&quot;vVol name for the operations on the vVols except PUT\&quot; - \&quot;Field requires VM name or parent folder name in case of upsertVvol API [PUT on vVols]\&quot;
   * @return name
  **/

@ApiModelProperty(example = "NewVM1.vmdk / NewVM2", required = true, value = "- \"vVol name for the operations on the vVols except PUT\" - \"Field requires VM name or parent folder name in case of upsertVvol API [PUT on vVols]\" ")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    // The getter is marked JsonInclude ALWAYS, so name is written even when null; the same holds
    // for type and path.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public VcentersVvol type(VcentersVvolType type) {
    this.type = type;
    return this;
  }


  /**
   * Get type
   * @return type
  **/

@ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public VcentersVvolType getType() {
    return type;
  }

  public void setType(VcentersVvolType type) {
    this.type = type;
  }

  public VcentersVvol volume(VcentersVolume volume) {
    this.volume = volume;
    return this;
  }


  /**
   * Get volume
   * @return volume
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VOLUME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public VcentersVolume getVolume() {
    return volume;
  }

  public void setVolume(VcentersVolume volume) {
    this.volume = volume;
  }

  public VcentersVvol containerId(UUID containerId) {
    this.containerId = containerId;
    return this;
  }


  /**
   * Get containerId
   * @return containerId
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTAINER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public UUID getContainerId() {
    return containerId;
  }

  public void setContainerId(UUID containerId) {
    this.containerId = containerId;
  }

  public VcentersVvol path(String path) {
    this.path = path;
    return this;
  }


  /**
   * vvol path
   * @return path
  **/

@ApiModelProperty(example = "/vasa-4af7854e-aebd-4699-a560-9e455cee0245/rfc4122.7dd3003b-6c88-416d-b4dd-5969efcdbe1a", required = true, value = "vvol path")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public VcentersVvol space(VcentersStorageSpace space) {
    this.space = space;
    return this;
  }


  /**
   * Get space
   * @return space
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public VcentersStorageSpace getSpace() {
    return space;
  }

  public void setSpace(VcentersStorageSpace space) {
    this.space = space;
  }

  // The list passed in is stored as is, not copied, so later calls to addVvolMetadataItem append
  // to the caller's own list, and an unmodifiable list there would make add throw.
  public VcentersVvol vvolMetadata(List<VcentersVvolMetadata> vvolMetadata) {
    this.vvolMetadata = vvolMetadata;
    return this;
  }

  public VcentersVvol addVvolMetadataItem(VcentersVvolMetadata vvolMetadataItem) {
    // Lazily creates the list on the first added item, so a chain of addVvolMetadataItem calls
    // works without first setting a list.
    if (this.vvolMetadata == null) {
      this.vvolMetadata = new ArrayList<VcentersVvolMetadata>();
    }
    // A null item is appended like any other element.
    this.vvolMetadata.add(vvolMetadataItem);
    return this;
  }


  /**
   * Get vvolMetadata
   * @return vvolMetadata
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VVOL_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public List<VcentersVvolMetadata> getVvolMetadata() {
    return vvolMetadata;
  }

  public void setVvolMetadata(List<VcentersVvolMetadata> vvolMetadata) {
    this.vvolMetadata = vvolMetadata;
  }

  public VcentersVvol vmStorageProfile(VcentersVmStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
    return this;
  }


  /**
   * Get vmStorageProfile
   * @return vmStorageProfile
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VM_STORAGE_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public VcentersVmStorageProfile getVmStorageProfile() {
    return vmStorageProfile;
  }

  public void setVmStorageProfile(VcentersVmStorageProfile vmStorageProfile) {
    this.vmStorageProfile = vmStorageProfile;
  }

  public VcentersVvol vcguid(UUID vcguid) {
    this.vcguid = vcguid;
    return this;
  }


  /**
   * Get vcguid
   * @return vcguid
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public UUID getVcguid() {
    return vcguid;
  }

  public void setVcguid(UUID vcguid) {
    this.vcguid = vcguid;
  }

  public VcentersVvol svm(StorageVirtualMachine svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
   **/

  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public StorageVirtualMachine getSvm() {
    return svm;
  }

  public void setSvm(StorageVirtualMachine svm) {
    this.svm = svm;
  }

  public VcentersVvol saz(StorageAvailabilityZone saz) {
    this.saz = saz;
    return this;
  }

  /**
   * Get saz
   * @return saz
   **/

  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SAZ)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public StorageAvailabilityZone getSaz() {
    return saz;
  }

  public void setSaz(StorageAvailabilityZone saz) {
    this.saz = saz;
  }

  public VcentersVvol consistencyGroup(VcentersConsistencyGroup consistencyGroup) {
    this.consistencyGroup = consistencyGroup;
    return this;
  }

  /**
   * Get consistencyGroup
   * @return consistencyGroup
  **/

@ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public VcentersConsistencyGroup getConsistencyGroup() {
    return consistencyGroup;
  }

  public void setConsistencyGroup(VcentersConsistencyGroup consistencyGroup) {
    this.consistencyGroup = consistencyGroup;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference is equal at once, which skips the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain VcentersVvol.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVvol vcentersVvol = (VcentersVvol) o;
    // Every one of the thirteen fields must match; Objects.equals treats two nulls as equal, and
    // the metadata lists are compared element by element in order, so the same items in a
    // different order make the objects unequal.
    return Objects.equals(this.uuid, vcentersVvol.uuid) &&
        Objects.equals(this.name, vcentersVvol.name) &&
        Objects.equals(this.type, vcentersVvol.type) &&
        Objects.equals(this.volume, vcentersVvol.volume) &&
        Objects.equals(this.containerId, vcentersVvol.containerId) &&
        Objects.equals(this.path, vcentersVvol.path) &&
        Objects.equals(this.space, vcentersVvol.space) &&
        Objects.equals(this.vvolMetadata, vcentersVvol.vvolMetadata) &&
        Objects.equals(this.vmStorageProfile, vcentersVvol.vmStorageProfile) &&
        Objects.equals(this.vcguid, vcentersVvol.vcguid) &&
            Objects.equals(this.svm, vcentersVvol.svm)&&
            Objects.equals(this.saz, vcentersVvol.saz) &&
        Objects.equals(this.consistencyGroup, vcentersVvol.consistencyGroup);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes; changing
    // any field after the object is put in a hash-based set or map changes its hash.
    return Objects.hash(uuid, name, type, volume, containerId, path, space, vvolMetadata, vmStorageProfile, vcguid, svm, saz, consistencyGroup);
  }


  @Override
  public String toString() {
    // Builds one labelled line per field inside "class VcentersVvol { ... }"; for example, a name
    // of "a" produces the line "    name: a" followed by a newline.
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVvol {\n");

    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
    sb.append("    containerId: ").append(toIndentedString(containerId)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    vvolMetadata: ").append(toIndentedString(vvolMetadata)).append("\n");
    sb.append("    vmStorageProfile: ").append(toIndentedString(vmStorageProfile)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    saz: ").append(toIndentedString(saz)).append("\n");
    sb.append("    consistencyGroup: ").append(toIndentedString(consistencyGroup)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException from
    // toString.
    if (o == null) {
      return "null";
    }
    // Each newline in the nested text gets four more spaces after it, so a nested block "class X
    // {\n    f: 1\n}" becomes "class X {\n        f: 1\n    }" and lines up under its label; the
    // first line is not indented because it follows the label directly.
    return o.toString().replace("\n", "\n    ");
  }
}
