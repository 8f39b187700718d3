/*
 * Flat LUN view with vserver and volume as strings and two space flags. The os_type field stays a
 * plain string. The nested OsTypeEnum gives the case-insensitive mapping for the same thirteen
 * texts.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class LunCli {

    private String uuid;

    private String vserver;

    private String volume;

    /**
     * Plain text, so values outside OsTypeEnum are kept as received.
     */
    @JsonProperty("os_type")
    private String osType;

    @JsonProperty("serial_number")
    private String serialNumber;

    private String path;

    @JsonProperty("lun_type")
    private String lunType;

    /**
     * Boxed flags; a missing key leaves null, not false.
     */
    @JsonProperty("space_allocation")
    private Boolean spaceAllocation;

    @JsonProperty("space_reserved")
    private Boolean spaceReserved;

    public enum OsTypeEnum {
        AIX("aix"), HPUX("hpux"), HYPER_V("hyper_v"), LINUX("linux"), NETWARE("netware"), OPENVMS("openvms"), SOLARIS("solaris"), SOLARIS_EFI("solaris_efi"), VMWARE("vmware"), WINDOWS("windows"), WINDOWS_2008("windows_2008"), WINDOWS_GPT("windows_gpt"), XEN("xen");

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
         * Ignores case, so "AIX" gives AIX; unknown or null input returns null.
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
