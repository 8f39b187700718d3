package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.CGDelete;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to delete one or more consistency groups
 */
@EqualsAndHashCode
@ToString
// Ignore unknown JSON properties when creating the instance
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchCGDelete {
    /** the svm id for this CG delete */
    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;
    /** the list of CGs that request to be deleted in this batch request */
    @Getter
    @JsonProperty("records")
    private List<CGDelete> cgDeleteList;

    /**
     * Set the svm id of this CG delete request. Use {@link JsonProperty} to bind this method to "svmUuid" JSON property.
     * @param svmUUID the svm id defined by the caller
     */
    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        // The name "svmUuid" here must match the field's annotation. If they drift apart, Jackson
        // binds two separate JSON properties instead of one.
        this.svmUUID = svmUUID;
    }

    /**
     * Set the list of CG delete requests in this batch request. Use {@link JsonProperty} to bind this method to "records" JSON property.
     * @param cgDeleteList the list of CG delete requests
     */
    @JsonProperty("records")
    public void setCgDeleteList(List<CGDelete> cgDeleteList) {
        // The list is held by reference, so later changes to it show in getCgDeleteList and change
        // equals and hashCode.
        this.cgDeleteList = cgDeleteList;
    }
}
