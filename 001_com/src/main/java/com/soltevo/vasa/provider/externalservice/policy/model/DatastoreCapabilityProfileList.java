/*
 * Jackson binding target for a policy service reply that lists datastore capability profiles,
 * holding the JSON "records" array and the "num_records" count.
 */
package com.soltevo.vasa.provider.externalservice.policy.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.mongo.model.DatastoreCapabilityProfile;

import java.util.ArrayList;
import java.util.List;

public class DatastoreCapabilityProfileList {

    @JsonProperty("records")
    private List<DatastoreCapabilityProfile> records;

    @JsonProperty("num_records")
    private Integer num_records;

    /**
     * Jackson uses this constructor, so a reply with no "records" field yields an empty list
     * instead of null, while num_records stays null.
     */
    public DatastoreCapabilityProfileList(){
        this.records = new ArrayList<>();
    }
    /**
     * The list is stored as passed, and the count is not checked against its size.
     */
    public DatastoreCapabilityProfileList(List<DatastoreCapabilityProfile> records, Integer num_records) {
        this.records = records;
        this.num_records = num_records;
    }

    public List<DatastoreCapabilityProfile> getRecords() {
        return records;
    }

    public void setRecords(List<DatastoreCapabilityProfile> records) {
        this.records = records;
    }

    public Integer getNum_records() {
        return num_records;
    }

    public void setNum_records(Integer num_records) {
        this.num_records = num_records;
    }
}
