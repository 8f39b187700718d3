/*
 * Describes an NVMe namespace and the objects it links to, such as its volume, space figures, QoS
 * and subsystem mapping. Its status uses a nested enum rather than the shared StateEnum.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeNamespace {

    private SvmConcise svm;

    private VolumeConcise volume;

    private NvmeNamespaceLocation nvmeNamespaceLocation;

    private Space space;

    /**
     * NvmeSubsystemMap also holds an NvmeNamespace, so a mapping can nest a namespace inside a
     * namespace.
     */
    private NvmeSubsystemMap subsystemMap;

    private QoS qos;

    private String uuid;

    private String name;

    private OsTypeEnum osType;

    private ProvisioningOptions provisioningOptions;

    private NvmeNamespace.StatusEnum status;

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
         * Case-insensitive: "SPACE_ERROR" gives SPACE_ERROR, but foreign_lun_error, valid in the
         * shared StateEnum, gives null here.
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
