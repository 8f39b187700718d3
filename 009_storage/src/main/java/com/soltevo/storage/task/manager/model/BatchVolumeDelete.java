package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.VolumeDelete;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to delete one or more volumes
 *
 */
@EqualsAndHashCode
@ToString
// Ignore unknown JSON properties when creating the instance
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchVolumeDelete {
    /** the svm id for this volume delete */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of volumes that request to be deleted in this batch request */
    @Getter
    @JsonProperty("records")
    private List<VolumeDelete> volumeDeleteList;

    /**
     * Set the svm id of this volume delete request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // Keep "svmUuid" in step with the field's annotation. Differing names would make Jackson
        // treat the field and setter as two properties.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of volume delete requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param volumeDeleteList the list of volume delete requests
     */
    @JsonProperty("records")
    public void setVolumeDeleteList(List<VolumeDelete> volumeDeleteList) {
        // Stores the caller's list itself, so later edits to it show through getVolumeDeleteList
        // and alter equals and hashCode.
        this.volumeDeleteList = volumeDeleteList;
    }
}
