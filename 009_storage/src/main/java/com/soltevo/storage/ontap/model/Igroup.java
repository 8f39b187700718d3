/*
 * Maps an initiator-group record for JSON binding. Jackson fills the fields, and @JsonProperty
 * maps the snake_case keys onto camelCase fields. The two nested enums turn text such as "linux"
 * or "iscsi" into constants. Lombok's @Data supplies getters, setters, equals, hashCode and
 * toString for every field.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class Igroup {

    private String uuid;

    private String name;

    private Svm svm;

    /**
     * Read from the key os_type; text that no constant matches leaves this null through
     * OsTypeEnum.fromValue.
     */
    @JsonProperty("os_type")
    private Igroup.OsTypeEnum osType;

    private Igroup.ProtocolEnum protocol;

    private List<IgroupInitiatorNoRecords> initiators;

    private IgroupReplication replication;

    private List<IgroupChild> igroups;

    @JsonProperty("parent_igroups")
    private List<IgroupParent> parentIgroups;

    private ActiveDirectorySvm portset;

    /**
     * Boxed Boolean, so a missing key leaves null rather than false.
     */
    @JsonProperty("delete_on_unmap")
    private Boolean deleteOnUnmap;

    @JsonProperty("lun_maps")
    private List<LunMap> lunMaps;

    /**
     * Extra is-style accessor beside Lombok's getDeleteOnUnmap; both return the same field, null
     * included.
     */
    public Boolean isDeleteOnUnmap() {
        return deleteOnUnmap;
    }

    public enum OsTypeEnum {
        AIX("aix"), HPUX("hpux"), HYPER_V("hyper_v"), LINUX("linux"), NETWARE("netware"), OPENVMS("openvms"), SOLARIS("solaris"), SOLARIS_EFI("solaris_efi"), VMWARE("vmware"), WINDOWS("windows"), WINDOWS_2008("windows_2008"), WINDOWS_GPT("windows_gpt"), XEN("xen");

        private final String value;

        OsTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Written out as the lowercase value text rather than the constant name, so HYPER_V
         * becomes "hyper_v".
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
         * Matches ignoring case, so "LINUX" and "linux" both give LINUX; text that matches no
         * constant, or null, yields null instead of an error.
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

    public enum ProtocolEnum {
        FCP("fcp"), ISCSI("iscsi"), MIXED("mixed");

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

        /**
         * Same case-insensitive lookup as OsTypeEnum: "FCP" gives FCP, while "nvme" gives null.
         */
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
