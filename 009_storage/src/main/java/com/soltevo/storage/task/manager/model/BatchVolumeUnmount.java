package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.VolumeUnmount;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to unmount one or more volumes
 */
@EqualsAndHashCode
@ToString
public class BatchVolumeUnmount {
    /** the svm id for this volume unmount */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of volumes that request to be unmounted in this batch request */
    @Getter
    @JsonProperty("records")
    private List<VolumeUnmount> volumeUnmountList;

    /**
     * Set the svm id of this volume unmount request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // Unlike the other batch classes, this one has no ignoreUnknown, so with Jackson's default
        // settings an unknown JSON property fails deserialization instead of being skipped.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of volume unmount requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param volumeUnmountList the list of volume unmount requests
     */
    @JsonProperty("records")
    public void setVolumeUnmountList(List<VolumeUnmount> volumeUnmountList) {
        // Kept by reference, not copied. An absent "records" leaves this null.
        this.volumeUnmountList = volumeUnmountList;
    }
}
