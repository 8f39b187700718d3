/*
 * Describes one end of a SnapMirror relationship: a path, an SVM reference, a cluster reference
 * and an optional list of consistency-group volumes. Jackson maps the fields to snake_case JSON
 * keys. Each field has a plain setter and a fluent method that returns this, and the list can also
 * grow one item at a time. equals, hashCode and toString all cover the same four fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

/**
 * Snapmirror Endpoint
 */
@ApiModel(description = "Snapmirror Endpoint")
public class SnapmirrorEndpoint {
    /**
     * path, svm and cluster default to null implicitly, like the list below, so each stays null
     * until a setter or a fluent method assigns it.
     */
    @JsonProperty("path")
    private String path;

    @JsonProperty("svm")
    private SVMReference svm;

    @JsonProperty("cluster")
    private ClusterReference cluster;

    @JsonProperty("consistency_group_volumes")
    @Valid
    private List<VolumeConcise> consistencyGroupVolumes = null;

    public SnapmirrorEndpoint path(String path) {
        this.path = path;
        return this;
    }

    /**
     * Path of the source/destination relationship
     * @return path
  **/
  @ApiModelProperty(example = "vs0:vol1", value = "Path of the source/destination relationship")
    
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
  @ApiModelProperty(value = "")
  @Valid
    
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
  @ApiModelProperty(value = "")
  @Valid
    
        public ClusterReference getCluster() {
            return cluster;
        }

        public void setCluster(ClusterReference cluster) {
            this.cluster = cluster;
        }

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * are seen by both.
     */
    public SnapmirrorEndpoint consistencyGroupVolumes(List<VolumeConcise> consistencyGroupVolumes) {
        this.consistencyGroupVolumes = consistencyGroupVolumes;
        return this;
    }

    public SnapmirrorEndpoint addConsistencyGroupVolumesItem(VolumeConcise consistencyGroupVolumesItem) {
        // The list is created on the first add, so adding an item to a fresh endpoint works
        // without setting a list first.
        if (this.consistencyGroupVolumes == null) {
            this.consistencyGroupVolumes = new ArrayList<VolumeConcise>();
        }
        this.consistencyGroupVolumes.add(consistencyGroupVolumesItem);
        return this;
    }

    /**
     * Get consistencyGroupVolumes
     * @return consistencyGroupVolumes
  **/
  @ApiModelProperty(value = "")
  @Valid
    
        public List<VolumeConcise> getConsistencyGroupVolumes() {
            return consistencyGroupVolumes;
        }

        /**
         * Like the fluent form, this keeps the given reference, and passing null brings back the
         * unset state.
         */
        public void setConsistencyGroupVolumes(List<VolumeConcise> consistencyGroupVolumes) {
            this.consistencyGroupVolumes = consistencyGroupVolumes;
        }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means a subclass instance never equals a SnapmirrorEndpoint, even when
    // its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SnapmirrorEndpoint snapmirrorEndpoint = (SnapmirrorEndpoint) o;
    return Objects.equals(this.path, snapmirrorEndpoint.path) &&
            Objects.equals(this.svm, snapmirrorEndpoint.svm) &&
            Objects.equals(this.cluster, snapmirrorEndpoint.cluster) &&
            Objects.equals(this.consistencyGroupVolumes, snapmirrorEndpoint.consistencyGroupVolumes);
  }

  @Override
  public int hashCode() {
    // A null list and an empty list differ here: the null hashes as 0 and the empty list as 1, and
    // equals also treats them as different.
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
        // A null field, including a never-created volume list, prints as "null".
        if (o == null) {
            return "null";
        }
        // Each newline in the field's text is followed by four spaces, so a multi-line nested
        // object stays indented inside this endpoint's block.
        return o.toString().replace("\n", "\n    ");
    }
}
