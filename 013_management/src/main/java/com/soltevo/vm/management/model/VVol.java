/*
 * A JSON data model for a virtual volume, bound by Jackson annotations and described for the API
 * by Swagger annotations. Each property has three accessors that write the same private field: a
 * fluent method that returns this for chaining, a getter and a void setter. Metadata entries can
 * also be appended one at a time through a list that is created lazily. equals and hashCode
 * compare the full set of properties, and toString prints a multi-line block in which nested
 * values are indented under their labels.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class VVol {
  /**
   * The JSON key is "Uuid" with a capital U, so serialized payloads use that spelling even though
   * the Java field is lowercase, and changing the annotation changes the key clients must send.
   */
  @JsonProperty("Uuid")
  private String uuid = null;

  @JsonProperty("path")
  private String path = null;

  @JsonProperty("containerUuid")
  private String containerUuid = null;

  /**
   * The explicit key keeps the JSON name "vVolType" fixed regardless of how Jackson would derive a
   * name from the unusual getter getvVolType.
   */
  @JsonProperty("vVolType")
  private VVolType vVolType = null;

  /**
   * Held as a boxed Long, so null means no size was supplied, which stays distinct from a size of
   * 0.
   */
  @JsonProperty("sizeInMB")
  private Long sizeInMB = null;

  @JsonProperty("metadata")
  @Valid
  private List<VVolMetadata> metadata = null;

  @JsonProperty("vmStorageProfile")
  private VMStorageProfile vmStorageProfile = null;

  @JsonProperty("storageArrayUuid")
  private String storageArrayUuid = null;

  @JsonProperty("volumeUuid")
  private String volumeUuid = null;

  @JsonProperty("lunUUID")
  private String lunUUID = null;

  /**
   * A Boolean rather than a boolean, so it has three states: true, false, and null when the
   * payload omits the key.
   */
  @JsonProperty("isSAN")
  private Boolean isSAN = null;

  @JsonProperty("qosPolicyName")
  private String qosPolicyName = null;

  @JsonProperty("vcGuid")
  private String vcGuid = null;

  @JsonProperty("sourceVVolUuid")
  private String sourceVVolUuid = null;

  @JsonProperty("sourceContainerUuid")
  private String sourceContainerUuid = null;

  @JsonProperty("ancestorRelationship")
  private AncestorRelationship ancestorRelationship = null;

  @JsonProperty("ancestor")
  private String ancestor = null;

  @JsonProperty("consistencyGroupConcise")
  private ConsistencyGroupConcise consistencyGroupConcise = null;

  @JsonProperty("saz")
  private VVolSaz saz = null;

  /**
   * A fluent setter that allows chains such as new VVol().uuid("a").path("/p").sizeInMB(10L),
   * where each call sets one field and returns the same instance.
   */
  public VVol uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * Get uuid
   * @return uuid
  **/
  @ApiModelProperty(value = "")

  public String getUuid() {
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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

  @Valid

  public VVolType getvVolType() {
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
  @ApiModelProperty(value = "")

  public Long getSizeInMB() {
    return sizeInMB;
  }

  public void setSizeInMB(Long sizeInMB) {
    this.sizeInMB = sizeInMB;
  }

  /**
   * The list reference is stored as given, so a later addMetadataItem call appends into the
   * caller's own list.
   */
  public VVol metadata(List<VVolMetadata> metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * The list is created lazily. On a fresh VVol, metadata is null, so the first call creates an
   * ArrayList holding one item, and the next call grows it to two. If a fixed-size or immutable
   * list was stored earlier through metadata or setMetadata, add throws
   * UnsupportedOperationException.
   */
  public VVol addMetadataItem(VVolMetadata metadataItem) {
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
  @ApiModelProperty(value = "")

  @Valid

  public List<VVolMetadata> getMetadata() {
    // Returns the stored list itself, so a caller's edits change this object and therefore its
    // equals and hashCode results.
    return metadata;
  }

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
  @ApiModelProperty(value = "")

  @Valid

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

  public String getLunUUID() {
    return lunUUID;
  }

  public void setLunUUID(String lunUUID) {
    this.lunUUID = lunUUID;
  }

  /**
   * The fluent setter is named isSAN after the property, so despite the "is" prefix it assigns the
   * field and returns this.
   */
  public VVol isSAN(Boolean isSAN) {
    this.isSAN = isSAN;
    return this;
  }

  /**
   * Get isSAN
   * @return isSAN
  **/
  @ApiModelProperty(value = "")

  public Boolean getIsSAN() {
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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

  @Valid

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
  @ApiModelProperty(value = "")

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
  @ApiModelProperty(value = "")

  @Valid

  public ConsistencyGroupConcise getConsistencyGroupConcise() {
    return consistencyGroupConcise;
  }

  public void setConsistencyGroupConcise(ConsistencyGroupConcise consistencyGroupConcise) {
    this.consistencyGroupConcise = consistencyGroupConcise;
  }

  public VVol saz(VVolSaz saz) {
    this.saz = saz;
    return this;
  }

  /**
   * Get saz
   * @return saz
  **/
  @ApiModelProperty(value = "")

  @Valid

  public VVolSaz getSaz() {
    return saz;
  }

  public void setSaz(VVolSaz saz) {
    this.saz = saz;
  }


  /**
   * The getClass comparison means an instance is never equal to an instance of a subclass, even
   * with identical fields.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVol vvol = (VVol) o;
    // Objects.equals treats two nulls as equal, so two freshly built VVol objects are equal. The
    // metadata lists are compared with List.equals, which depends on order: [a, b] does not equal
    // [b, a].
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

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps the equals/hashCode contract.
    // Mutating any field after the object is placed in a HashSet or used as a HashMap key changes
    // its hash, and lookups then miss it.
    return Objects.hash(uuid, path, containerUuid, vVolType, sizeInMB, metadata, vmStorageProfile, storageArrayUuid, volumeUuid, lunUUID, isSAN, qosPolicyName, vcGuid, sourceVVolUuid, sourceContainerUuid, ancestorRelationship, ancestor, consistencyGroupConcise, saz);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with the class header on its own line, and each property follows on a line
    // indented by four spaces.
    sb.append("class VVol {\n");
    
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    containerUuid: ").append(toIndentedString(containerUuid)).append("\n");
    sb.append("    vVolType: ").append(toIndentedString(vVolType)).append("\n");
    sb.append("    sizeInMB: ").append(toIndentedString(sizeInMB)).append("\n");
    // A list is printed through its own toString, so a null list prints as null while an empty
    // list prints as [].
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
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is rendered as the literal text null rather than throwing NullPointerException
    // on toString.
    if (o == null) {
      return "null";
    }
    // Each newline in a nested value's text gains four spaces, so multi-line output from a nested
    // model lines up under its label. For example, "A\nB" becomes "A\n    B". A single-line value
    // passes through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
