/*
 * Carries a record count and a list of volume records read from a JSON response, with key names
 * declared for both Jackson and Gson. It has only plain getters and setters, and nothing keeps the
 * count equal to the list size.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CliPassthroughVolumeResponse {

    @JsonProperty("num_records")
    @SerializedName("num_records")
    private Integer numRecords = null;

    /**
     * @return numRecords
     */
    public Integer getNumRecords() {
        return numRecords;
    }

    public void setNumRecords(Integer numRecords) {
        this.numRecords = numRecords;
    }

    @JsonProperty("records")
    @SerializedName("records")
    private List<VolumePrivate> records = null;

    /**
     * @return records
     */
    public List<VolumePrivate> getRecords() {
        return records;
    }

    public void setRecords(List<VolumePrivate> records) {
        this.records = records;
    }

}
