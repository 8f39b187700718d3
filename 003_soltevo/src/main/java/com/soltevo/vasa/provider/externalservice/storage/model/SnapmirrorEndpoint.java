/*
 * Holds the fields for one endpoint of a SnapmirrorRelationship, which uses it for both source and
 * destination, as a Jackson-mapped data object: a path string, svm and cluster references, and an
 * optional list of VolumeConcise entries. Jackson binds JSON keys to the annotated getters and
 * setters through the JSON_PROPERTY_ constants, while the fluent methods set a field and return
 * the same instance so calls can be chained. No field is validated or required, and every getter
 * can return null. equals, hashCode and toString all read the same four fields, so a new field
 * must be added to each of them and to the property order.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Snapmirror Endpoint
 */
@ApiModel(description = "Snapmirror Endpoint")
@JsonPropertyOrder({
  // Jackson writes the keys in this listed order: path, svm, cluster, consistency_group_volumes.
  SnapmirrorEndpoint.JSON_PROPERTY_PATH,
  SnapmirrorEndpoint.JSON_PROPERTY_SVM,
  SnapmirrorEndpoint.JSON_PROPERTY_CLUSTER,
  SnapmirrorEndpoint.JSON_PROPERTY_CONSISTENCY_GROUP_VOLUMES
})
public class SnapmirrorEndpoint {
  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_SVM = "svm";
  private SVMReference svm;

  public static final String JSON_PROPERTY_CLUSTER = "cluster";
  private ClusterReference cluster;

  public static final String JSON_PROPERTY_CONSISTENCY_GROUP_VOLUMES = "consistency_group_volumes";
  // Stays null until it is set or an item is added, so an absent list can be told apart from an
  // empty one.
  private List<VolumeConcise> consistencyGroupVolumes = null;


  // Fluent form of setPath: it returns this so calls chain, e.g. new
  // SnapmirrorEndpoint().path("vs0:vol1").svm(ref).
  public SnapmirrorEndpoint path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Path of the source/destination relationship
   * @return path
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "vs0:vol1", value = "Path of the source/destination relationship")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }


  public SnapmirrorEndpoint svm(SVMReference svm) {
    this.svm = svm;
    return this;
  }

   /**
   * Get svm
   * @return svm
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SVMReference getSvm() {
    return svm;
  }

  public void setSvm(SVMReference svm) {
    this.svm = svm;
  }


  public SnapmirrorEndpoint cluster(ClusterReference cluster) {
    this.cluster = cluster;
    return this;
  }

   /**
   * Get cluster
   * @return cluster
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ClusterReference getCluster() {
    return cluster;
  }

  public void setCluster(ClusterReference cluster) {
    this.cluster = cluster;
  }


  public SnapmirrorEndpoint consistencyGroupVolumes(List<VolumeConcise> consistencyGroupVolumes) {
    this.consistencyGroupVolumes = consistencyGroupVolumes;
    return this;
  }

  // Creates the list on first use, so the first call on a fresh object turns null into a
  // one-element list.
  public SnapmirrorEndpoint addConsistencyGroupVolumesItem(VolumeConcise consistencyGroupVolumesItem) {
    if (this.consistencyGroupVolumes == null) {
      this.consistencyGroupVolumes = new ArrayList<>();
    }
    // If the list came from the setter, this appends to the caller's own list, and it throws if
    // that list is unmodifiable.
    this.consistencyGroupVolumes.add(consistencyGroupVolumesItem);
    return this;
  }

   /**
   * Get consistencyGroupVolumes
   * @return consistencyGroupVolumes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP_VOLUMES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VolumeConcise> getConsistencyGroupVolumes() {
    return consistencyGroupVolumes;
  }

  // Stores the given reference as is, so later changes to the list through the caller show up
  // here.
  public void setConsistencyGroupVolumes(List<VolumeConcise> consistencyGroupVolumes) {
    this.consistencyGroupVolumes = consistencyGroupVolumes;
  }


 @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a subclass instance never equals a SnapmirrorEndpoint, even
    // with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SnapmirrorEndpoint snapmirrorEndpoint = (SnapmirrorEndpoint) o;
    // Objects.equals treats two nulls as equal, so two endpoints with no fields set are equal.
    return Objects.equals(this.path, snapmirrorEndpoint.path) &&
        Objects.equals(this.svm, snapmirrorEndpoint.svm) &&
        Objects.equals(this.cluster, snapmirrorEndpoint.cluster) &&
        Objects.equals(this.consistencyGroupVolumes, snapmirrorEndpoint.consistencyGroupVolumes);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects give equal hashes; the field order
    // here changes the hash value.
    return Objects.hash(path, svm, cluster, consistencyGroupVolumes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SnapmirrorEndpoint {\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    consistencyGroupVolumes: ").append(toIndentedString(consistencyGroupVolumes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the word null rather than causing an exception.
    if (o == null) {
      return "null";
    }
    // Indents nested output: a child whose toString is "class X {\n  a\n}" becomes "class X {\n
    // a\n    }", so it lines up under this object's field label.
    return o.toString().replace("\n", "\n    ");
  }

}
