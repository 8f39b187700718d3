/*
 * Carries one batch of LUN update records for an SVM; Jackson fills the fields through the
 * annotated setters from the JSON keys "id", "svmUuid" and "records", and skips any other keys.
 */
package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.batch.LunUpdate;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok equality and toString use all three fields, so batches with the same id but different
 * records are not equal.
 */
@ToString
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchLunUpdate {
    @Getter
    @JsonProperty("id")
    private String batchId;

    @Getter
    @JsonProperty("svmUuid")
    private String svmUUID;

    @Getter
    @JsonProperty("records")
    private List<LunUpdate> lunUpdates;

    @JsonProperty("id")
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    @JsonProperty("svmUuid")
    public void setSvmUUID(String svmUUID) {
        this.svmUUID = svmUUID;
    }

    @JsonProperty("records")
    public void setLunUpdates(List<LunUpdate> lunUpdates) {
        this.lunUpdates = lunUpdates;
    }
}
