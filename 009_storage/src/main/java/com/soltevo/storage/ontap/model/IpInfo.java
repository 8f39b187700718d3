/*
 * Pairs an address string with an address family; FamilyEnum converts family text such as "ipv4"
 * into constants.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class IpInfo {

    /**
     * Kept as raw text; nothing here checks it against the family.
     */
    private String address;

    private IpInfo.FamilyEnum family;

    public enum FamilyEnum {
        IPV4("ipv4"), IPV6("ipv6");

        private final String value;

        FamilyEnum(String value) {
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

        /**
         * "IPv6" matches IPV6 because case is ignored; any other text, or null, gives null.
         */
        @JsonCreator
        public static FamilyEnum fromValue(String value) {
            for (FamilyEnum b : FamilyEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
