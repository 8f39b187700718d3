/*
 * Binds a LUN record: identity (uuid, name, serial_number), owning svm, maps to groups, location,
 * space, status, QoS and provisioning options, plus clone source and movement progress.
 * @JsonProperty maps the snake_case keys, and os_type and property_class go through nested enums
 * whose fromValue ignores case and returns null for unknown text. The consistency_group field
 * reuses a type from the mongo model package.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import java.util.List;
import lombok.Data;

@Data
public class Lun {

    private LunSvm svm;

    private String uuid;

    /**
     * Each entry names one igroup; an empty JSON array gives an empty list, and a missing key
     * leaves null.
     */
    @JsonProperty("lun_maps")
    private List<LunLunMaps> lunMaps;

    private String name;

    @JsonProperty("property_class")
    private Lun.PropertyClassEnum propertyClass;

    private LunStatus status;

    @JsonProperty("serial_number")
    private String serialNumber;

    @JsonProperty("consistency_group")
    private ConsistencyGroupConcise consistencyGroup;

    @JsonProperty("qos_policy")
    private LunQosPolicy qosPolicy;

    private LunSpace space;

    @JsonProperty("os_type")
    private Lun.OsTypeEnum osType;

    private LunLocation location;

    @JsonProperty("provisioning_options")
    private LunProvisioningOptions provisioningOptions;

    /**
     * Boxed, so absence is null, which is distinct from false.
     */
    private Boolean enabled;

    private LunMovement movement;

    private LunClone clone;

    public enum OsTypeEnum {
        AIX("aix"),
        HPUX("hpux"),
        HYPER_V("hyper_v"),
        LINUX("linux"),
        NETWARE("netware"),
        OPENVMS("openvms"),
        SOLARIS("solaris"),
        SOLARIS_EFI("solaris_efi"),
        VMWARE("vmware"),
        WINDOWS("windows"),
        WINDOWS_2008("windows_2008"),
        WINDOWS_GPT("windows_gpt"),
        XEN("xen");

        private final String value;

        OsTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Serializes the lowercase text, so WINDOWS_GPT goes out as "windows_gpt".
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
         * Walks all thirteen constants ignoring case; "VMware" yields VMWARE, while "nvme" or null
         * yields null.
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

    /**
     * Three classes bound from the property_class text.
     */
    public enum PropertyClassEnum {
        PROTOCOL_ENDPOINT("protocol_endpoint"),
        REGULAR("regular"),
        VVOL("vvol");

        private final String value;

        PropertyClassEnum(String value) {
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
         * "VVOL" gives VVOL; unmatched text gives null, which leaves propertyClass null.
         */
        @JsonCreator
        public static PropertyClassEnum fromValue(String value) {
            for (PropertyClassEnum b : PropertyClassEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
