/*
 * Snapshot record with a name, a UUID and concise views of its SVM and storage unit, mapped from
 * snake_case JSON keys. Lombok @Data supplies getters, equals, hashCode and toString, and the
 * explicit setters stand in for its own.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class StorageUnitSnapshot {

    @JsonProperty("name")
    private String name;

    @JsonProperty("uuid")
    private String uuid;

    /**
     * The field name differs from the JSON key, so this annotation alone ties "svm" to svmConcise
     * in both directions.
     */
    @JsonProperty("svm")
    private SvmConcise svmConcise;

    @JsonProperty("storage_unit")
    private StorageUnitConcise storageUnit;

    @JsonProperty("name")
    public void setName(final String name) {
        this.name = name;
    }

    @JsonProperty("uuid")
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @JsonProperty("svm")
    public void setSvmConcise(final SvmConcise svmConcise) {
        this.svmConcise = svmConcise;
    }

    @JsonProperty("storage_unit")
    public void setStorageUnit(final StorageUnitConcise storageUnit) {
        this.storageUnit = storageUnit;
    }
}
