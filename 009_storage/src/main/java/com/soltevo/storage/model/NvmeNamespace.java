/*
 * Jackson-bound description of an NVMe namespace. Space, volume, SVM, subsystem mapping, QoS and
 * location are nested objects, while status is a nested enum that is written and read as lowercase
 * strings. Lombok generates accessors, equals and hashCode. The snake_case JSON keys are mapped
 * through @JsonProperty, and the other fields use their Java names.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeNamespace {

    private NvmeSpace space;

    private VolumeConcise volume;

    private SvmConcise svm;

    @JsonProperty("subsystem_map")
    private NvmeSubsystemMap subsystemMap;

    private LunQos qos;

    private NvmeNamespaceLocation location;

    private String name;

    private String uuid;

    /**
     * Deserialized through StatusEnum.fromValue, so an unknown status string is read as null.
     */
    private NvmeNamespace.StatusEnum status;

    @JsonProperty("os_type")
    private NvmeOsType osType;

    public enum OsTypeEnum {
        AIX("aix"), LINUX("linux"), VMWARE("vmware"), WINDOWS("windows");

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

        /**
         * A case-insensitive linear scan over the constants, so "LINUX" and "linux" both give
         * LINUX. Any unmatched input, and null, returns null.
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

    public enum StatusEnum {
        ONLINE("online"), OFFLINE("offline"), NVFAIL("nvfail"), SPACE_ERROR("space_error");

        private final String value;

        StatusEnum(String value) {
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
         * Same lookup as OsTypeEnum: "Space_Error" maps to SPACE_ERROR, and anything unmatched
         * maps to null.
         */
        @JsonCreator
        public static StatusEnum fromValue(String value) {
            for (StatusEnum b : StatusEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
