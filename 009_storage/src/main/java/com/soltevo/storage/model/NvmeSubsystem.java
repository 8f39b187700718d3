/*
 * Jackson-mapped NVMe subsystem with its SVM, host list, OS type, identifiers and I/O queue
 * settings. Lombok supplies the accessors, and addHostsItem adds a fluent way to grow the host
 * list. Only os_type and delete_on_unmap carry explicit JSON names.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystem {

    private SvmConcise svm;

    private String name;

    private List<NvmeHost> hosts;

    @JsonProperty("os_type")
    private NvmeOsType osType;

    private String uuid;

    private String serialNumber;

    @JsonProperty("delete_on_unmap")
    private Boolean deleteOnUnmap;

    private String targetNqn;

    private NvmeIOQueue ioQueue;

    /**
     * Creates the list lazily on first use, so a subsystem built without hosts can still take
     * items. Duplicates and null are appended as given. Returns this so calls can be chained.
     */
    public NvmeSubsystem addHostsItem(NvmeHost hostsItem) {
        if (this.hosts == null) {
            this.hosts = new ArrayList<>();
        }
        this.hosts.add(hostsItem);
        return this;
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
         * Case-insensitive match over the four OS values; unmatched input returns null.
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
