/*
 * Holds untyped storage_policies entries as Objects, so Jackson fills them with generic maps,
 * lists or scalars.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class StoragePolicies {

    @JsonProperty("storage_policies")
    private List<Object> storagePolicies;

    @JsonProperty("num_records")
    private Integer numRecords;
}
