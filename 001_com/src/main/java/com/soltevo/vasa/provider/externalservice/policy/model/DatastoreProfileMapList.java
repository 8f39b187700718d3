/*
 * Jackson binding target for a policy service reply listing datastore profile maps;
 * PolicyClientService reads it when it looks maps up by capability profile uuid.
 */
package com.soltevo.vasa.provider.externalservice.policy.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.mongo.model.DatastoreProfileMap;

import java.util.ArrayList;
import java.util.List;

public class DatastoreProfileMapList {

    @JsonProperty("records")
    private List<DatastoreProfileMap> records;

    @JsonProperty("num_records")
    private Integer num_records;

    /**
     * Starting with an empty list is why a reply that lacks "records" gives PolicyClientService an
     * empty list; an explicit JSON null would still set null.
     */
    public DatastoreProfileMapList(){
        this.records = new ArrayList<>();
    }
    /**
     * num_records is taken as given and not compared with records.size().
     */
    public DatastoreProfileMapList(List<DatastoreProfileMap> records, Integer num_records) {
        this.records = records;
        this.num_records = num_records;
    }

    public List<DatastoreProfileMap> getRecords() {
        return records;
    }

    public void setRecords(List<DatastoreProfileMap> records) {
        this.records = records;
    }

    public Integer getNum_records() {
        return num_records;
    }

    public void setNum_records(Integer num_records) {
        this.num_records = num_records;
    }
}
