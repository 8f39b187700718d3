/*
 * A lun inside a consistency group: identity, serial number, provisioning action, space figures
 * and an os type, with snake_case JSON keys mapped onto camelCase fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class ConsistencyGroupLuns {

    private String uuid;

    private String name;

    @JsonProperty("serial_number")
    private String serialNumber;

    @JsonProperty("provisioning_options")
    private ConsistencyGroupProvisioningOptions3 provisioningOptions;

    private LunSpace space;

    @JsonProperty("os_type")
    private ConsistencyGroupLuns.OsTypeEnum osType;

    /**
     * Only one os type is known, so any other value read from JSON becomes null.
     */
    public enum OsTypeEnum {
        VMWARE("vmware");

        private final String value;

        OsTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Serialization writes the lowercase text, not the constant name.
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
         * Case-insensitive, so "VMware" gives VMWARE; everything else, including null, returns
         * null.
         */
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
