/*
 * File details: size, path, volume, type, QoS policy, unix permissions and fill and overwrite
 * flags, with snake_case JSON keys mapped through @JsonProperty. The type is read and written as
 * its lowercase name and becomes null when unrecognized.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class FileInfo {

    private Long size;

    @JsonProperty("fill_enabled")
    private Boolean fillEnabled;

    @JsonProperty("overwrite_enabled")
    private Boolean overwriteEnabled;

    private String path;

    private Volume volume;

    private FileInfo.TypeEnum type;

    @JsonProperty("qos_policy")
    private FileInfoQosPolicy qosPolicy;

    /**
     * Held as a plain Integer; nothing here converts or checks the value.
     */
    @JsonProperty("unix_permissions")
    private Integer unixPermissions;

    /**
     * Is-style accessors beside Lombok's getters; both return the nullable wrapper.
     */
    public Boolean isFillEnabled() {
        return fillEnabled;
    }

    public Boolean isOverwriteEnabled() {
        return overwriteEnabled;
    }

    public enum TypeEnum {
        FILE("file"), DIRECTORY("directory"), BLOCKDEV("blockdev"), CHARDEV("chardev"), SYMLINK("symlink"), SOCKET("socket"),
        FIFO("fifo"), STREAM("stream"), LUN("lun");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes the lowercase text, e.g. "blockdev".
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
         * Ignores case across all nine types, so "Symlink" gives SYMLINK; unmatched text or null
         * returns null.
         */
        @JsonCreator
        public static TypeEnum fromValue(String value) {
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
