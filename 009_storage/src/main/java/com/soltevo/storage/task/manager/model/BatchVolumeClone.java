package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.VolumeClone;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to create a volume clone
 *
 */
@EqualsAndHashCode
@ToString
// Ignore unknown JSON properties when creating the instance
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchVolumeClone {
    /** the svm id for this volume clone */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of volumes that request to be cloned in this batch request */
    @Getter
    @JsonProperty("records")
    private List<VolumeClone> volumeClone;

    /**
     * Set the svm id of this volume clone request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // A null or absent "svmUuid" is accepted and left null, since nothing here checks the
        // value.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of volume to clone requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param cloneVolume the list of volume clone requests
     */
    @JsonProperty("records")
    public void setVolumeClone(List<VolumeClone> cloneVolume) {
        // The parameter name differs from the field, but only the "records" annotation matters for
        // binding. The list is kept by reference, not copied.
        this.volumeClone = cloneVolume;
    }
}
