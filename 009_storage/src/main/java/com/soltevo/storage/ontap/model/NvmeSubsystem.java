/*
 * Binds one NVMe subsystem record from JSON. @JsonProperty maps the snake_case keys to camelCase
 * fields, and os_type is read through the nested enum.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystem {

    private String uuid;

    private String name;

    @JsonProperty("target_nqn")
    private String targetNqn;

    @JsonProperty("serial_number")
    private String serialNumber;

    @JsonProperty("delete_on_unmap")
    private Boolean deleteOnUnmap;

    @JsonProperty("os_type")
    private NvmeSubsystem.OsTypeEnum osType;

    private List<NvmeSubsystemHosts> hosts;

    private ActiveDirectorySvm svm;

    /**
     * Lombok names the getter for a wrapper Boolean getDeleteOnUnmap, so this adds an is-prefixed
     * accessor to the same field. It returns null when delete_on_unmap was absent, so check for
     * null before unboxing.
     */
    public Boolean isDeleteOnUnmap() {
        return deleteOnUnmap;
    }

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
         * Matches ignoring case, so "Linux" yields LINUX. An unknown or null string yields null
         * instead of throwing.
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
