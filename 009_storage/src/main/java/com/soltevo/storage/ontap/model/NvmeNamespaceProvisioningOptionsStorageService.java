/*
 * A single name field limited to extreme, performance and value through NameEnum.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeNamespaceProvisioningOptionsStorageService {

    private NvmeNamespaceProvisioningOptionsStorageService.NameEnum name;

    public enum NameEnum {
        EXTREME("extreme"), PERFORMANCE("performance"), VALUE("value");

        private final String value;

        NameEnum(String value) {
            this.value = value;
        }

        /**
         * Serialized as the lowercase text rather than the constant name.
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
         * "VALUE" gives VALUE; any other text, including null, gives null.
         */
        @JsonCreator
        public static NameEnum fromValue(String value) {
            for (NameEnum b : NameEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
