package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.CGClone;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to create a clone consistency group
 */
@EqualsAndHashCode
@ToString
// Ignore unknown JSON properties when creating the instance
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchCGCloneRequest {
    /** the svm id for this CG clone */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of CG clones that request to be created in this batch request */
    @Getter
    @JsonProperty("records")
    private List<CGClone> cgClone;

    /**
     * Set the svm id of this CG clone request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // Stored as given with no check, so a missing or null "svmUuid" leaves this null. The name
        // here and on the field must stay the same, or Jackson sees two properties.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of clone CG requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param cgClone the list of clone CG requests
     */
    @JsonProperty("records")
    public void setCgClone(List<CGClone> cgClone) {
        // Keeps the caller's list itself, not a copy.
        this.cgClone = cgClone;
    }
}
