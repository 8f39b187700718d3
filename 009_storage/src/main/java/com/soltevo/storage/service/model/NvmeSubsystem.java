package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystem {

    private SvmConcise svm;

    private String name;

    private List<NvmeSubsystemHost> hosts;

    private String uuid;

    private OsTypeEnum osType;

    private boolean deleteOnUnmap;

    private NvmeSubsystemHost addHostsItem;

    private String serialNumber;

    private String targetNqn;

    private NvmeSubsystemIoQueue ioQueue;

    public NvmeSubsystem addHostsItem(NvmeSubsystemHost addHostsItem) {
        this.addHostsItem = addHostsItem;
        return this;
    }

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
