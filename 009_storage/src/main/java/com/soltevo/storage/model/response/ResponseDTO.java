/*
 * Generic envelope whose records value may be any JSON shape, paired with a num_records count.
 */
package com.soltevo.storage.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseDTO {

    /**
     * Typed Object, so Jackson reads records as plain maps, lists or scalars rather than a model
     * class.
     */
    private Object records = null;
    @JsonProperty("num_records")
    private Integer numRecords;

    @JsonProperty("records")
    public Object getRecords() {
        return records;
    }

    @JsonProperty("records")
    public void setRecords(Object records) {
        this.records = records;
    }

    @JsonProperty("num_records")
    public Integer getNumRecords() {
        return numRecords;
    }

    @JsonProperty("num_records")
    public void setNumRecords(Integer numRecords) {
        this.numRecords = numRecords;
    }

}
