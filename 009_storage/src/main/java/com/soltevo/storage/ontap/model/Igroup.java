package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class Igroup {

    private String uuid;

    private String name;

    private Svm svm;

    private Igroup.OsTypeEnum osType;

    private Igroup.ProtocolEnum protocol;

    private List<IgroupInitiatorNoRecords> initiators;

    private IgroupReplication replication;

    private List<IgroupChild> igroups;

    private List<IgroupParent> parentIgroups;

    private ActiveDirectorySvm portset;

    private Boolean deleteOnUnmap;

    private List<LunMap> lunMaps;

    public Boolean isDeleteOnUnmap() {
        return deleteOnUnmap;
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

    public enum ProtocolEnum {
        ;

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
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
