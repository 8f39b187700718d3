/*
 * Lombok @Data model of an endpoint record with three UUIDs, an IP address, a path and a protocol.
 * The nested enum is read from and written to JSON through its string value.
 */
package com.soltevo.vasa.provider.externalservice.nfs.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.UUID;

import lombok.Data;

@Data
public class ProtocolEndpoint {
    private UUID uuid;
    private UUID storageArrayUuid;
    private UUID lifUuid;
    private String ipAddress;
    private String path;
    private ProtocolEnum protocol;

    public enum ProtocolEnum {
        NFS3("NFS3"),
        NFS4_1("NFS4x");

        private final String value;

        ProtocolEnum(String value) {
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
        public static ProtocolEnum fromValue(String value) {
            for (ProtocolEnum b : ProtocolEnum.values()) {
                // Matching ignores case and compares the wire value, not the constant name: nfs4x
                // gives NFS4_1, while NFS4_1 itself throws IllegalArgumentException, as does null.
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }
}
