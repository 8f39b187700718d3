/*
 * Binds an NVMe namespace record: uuid, name, location, svm, os_type, status, space,
 * subsystem_map, qos_policy and provisioning_options. @JsonProperty maps the snake_case keys.
 * OsTypeEnum turns the os_type text into one of four constants through a case-insensitive
 * fromValue that returns null for anything else. StatusEnum repeats the four texts of
 * NvmeNamespaceStatus.StateEnum, while the status field itself is an NvmeNamespaceStatus object.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeNamespace {

    private String uuid;

    private String name;

    private NvmeNamespaceLocation location;

    private ActiveDirectorySvm svm;

    /**
     * Only aix, linux, vmware and windows are known, so "hyper_v" binds to null here.
     */
    @JsonProperty("os_type")
    private NvmeNamespace.OsTypeEnum osType;

    private NvmeNamespaceStatus status;

    private NvmeNamespaceSpace space;

    @JsonProperty("subsystem_map")
    private NvmeNamespaceSubsystemMap subsystemMap;

    @JsonProperty("qos_policy")
    private NvmeNamespaceQosPolicy qosPolicy;

    @JsonProperty("provisioning_options")
    private NvmeNamespaceProvisioningOptions provisioningOptions;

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
         * "Linux" gives LINUX; null or unmatched text gives null.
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
         * Same lookup over online, offline, nvfail and space_error, ignoring case.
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
