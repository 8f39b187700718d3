package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class ConsistencyGroupLun {

    private ConsistencyGroupProvisioningOptions provisioningOptions;

    private String uuid;

    private String name;

    private Long size;

    @JsonProperty("os_type")
    private ConsistencyGroupLun.OsTypeEnum osType;

    private String serialNumber;

    public enum OsTypeEnum {
        ;

        private final String value;

        OsTypeEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        @JsonCreator
        public static OsTypeEnum fromValue(String value) {
            for (OsTypeEnum b : OsTypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
