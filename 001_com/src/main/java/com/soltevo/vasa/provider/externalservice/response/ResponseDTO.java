/*
 * Jackson-mapped holder for a list response that binds the JSON keys "records" and "num_records"
 * to untyped records and a count.
 */
package com.soltevo.vasa.provider.externalservice.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ResponseDTO {

    @JsonProperty("records")
    private List<Object> records;

    @JsonProperty("num_records")
    private Integer numRecords;

    /**
     * Records start as an empty list, so a body without "records" leaves an empty list, not null;
     * numRecords stays null.
     */
    public ResponseDTO() {
        this.records = new ArrayList<>();
    }

    /**
     * Keeps the given list as it is, null included.
     */
    public ResponseDTO(List<Object> records, Integer numRecords) {
        this.records = records;
        this.numRecords = numRecords;
    }

    public List<Object> getRecords() {
        return records;
    }

    public void setRecords(List<Object> records) {
        this.records = records;
    }

    public Integer getNumRecords() {
        return numRecords;
    }

    public void setNumRecords(Integer numRecords) {
        this.numRecords = numRecords;
    }
}
