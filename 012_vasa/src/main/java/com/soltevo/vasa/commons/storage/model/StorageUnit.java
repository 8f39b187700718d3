/*
 * Jackson-mapped storage unit: SVM UUID from svm_uuid, name and UUID, plus nested clone, snapshot
 * and QOS objects.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString()
@EqualsAndHashCode()
@Data
public class StorageUnit {

    @JsonProperty("svm_uuid")
    private String svmUUID;

    @JsonProperty("name")
    private String name;

    @JsonProperty("uuid")
    private String uuid;

    @JsonProperty("clone")
    private StorageUnitClone clone;

    @JsonProperty("snapshot")
    private SnapshotConcise snapshot;

    /**
     * Uses QOS, so min_iops and max_iops inside the qos object land in its throughput fields.
     */
    @JsonProperty("qos")
    private QOS qos;
}
