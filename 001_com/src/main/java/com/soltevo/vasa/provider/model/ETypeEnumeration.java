/*
 * Three storage entity kinds in capitalized camel form, converted to JSON by getValue and back by
 * fromValue.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ETypeEnumeration {

    STORAGECONTAINER("StorageContainer"),

    STORAGELUN("StorageLun"),

    STORAGEFILESYSTEM("StorageFileSystem");

    private final String value;

    ETypeEnumeration(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static ETypeEnumeration fromValue(String value) {
        // Only the exact value matches, so "StorageLun" gives STORAGELUN but the constant name
        // "STORAGELUN" throws; toString keeps the constant name.
        for (ETypeEnumeration b : ETypeEnumeration.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
