/*
 * Describes a volume's NAS settings: @JsonProperty maps the snake_case JSON keys onto camelCase
 * fields, and the security style is an enum serialized as its lowercase string.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class VolumeNas {

    private String path;

    @JsonProperty("security_style")
    private VolumeNas.SecurityStyleEnum securityStyle;

    @JsonProperty("export_policy")
    private NasExportPolicy exportPolicy;

    /**
     * Holds the permission bits as a plain Integer; no conversion or range check happens here.
     */
    @JsonProperty("unix_permissions")
    private Integer unixPermissions;

    public enum SecurityStyleEnum {
        mixed("mixed"),
        ntfs("ntfs"),
        unified("unified"),
        unix("unix");

        private final String value;

        SecurityStyleEnum(String value) {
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
         * Looks the value up ignoring case, e.g. "NTFS" gives ntfs; a null or unlisted style
         * yields null.
         */
        @JsonCreator
        public static SecurityStyleEnum fromValue(String value) {
            for (SecurityStyleEnum b : SecurityStyleEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
