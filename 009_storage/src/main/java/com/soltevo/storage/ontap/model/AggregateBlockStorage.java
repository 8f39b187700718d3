/*
 * Block storage details of an aggregate: the primary disk information and a storage type that
 * Jackson reads and writes through the enum's lowercase text, such as "ssd".
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class AggregateBlockStorage {

    private AggregateBlockStoragePrimary primary;

    @JsonProperty("storage_type")
    private AggregateBlockStorage.StorageTypeEnum storageType;

    public enum StorageTypeEnum {
        HDD("hdd"), HYBRID("hybrid"), LUN("lun"), SSD("ssd"), VMDISK("vmdisk");

        private final String value;

        StorageTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Serialization writes this lowercase text rather than the constant name.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Case-insensitive lookup, so "HDD" yields HDD; unmatched or null input returns null and
         * leaves storageType null.
         */
        @JsonCreator
        public static StorageTypeEnum fromValue(String value) {
            for (StorageTypeEnum b : StorageTypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
