package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.VolumeMount;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to mount one or more volumes
 *
 */
@EqualsAndHashCode
@ToString
// Ignore unknown JSON properties when creating the instance
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchVolumeMount {
    /** the svm id for this volume mount */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of volumes that request to be mounted in this batch request */
    @Getter
    @JsonProperty("records")
    private List<VolumeMount> volumeMountList;

    /**
     * Set the svm id of this volume mount request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // An absent or null "svmUuid" leaves this null, since the class sets no default and checks
        // nothing.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of volume mount requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param volumeMountList the list of volume mount requests
     */
    @JsonProperty("records")
    public void setVolumeMountList(List<VolumeMount> volumeMountList) {
        // An empty "records" array yields an empty list and an absent one leaves null. Either way
        // the list is held by reference.
        this.volumeMountList = volumeMountList;
    }
}
