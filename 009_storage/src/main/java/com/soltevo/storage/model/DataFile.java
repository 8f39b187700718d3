/*
 * Describes a file-system entry located by path within a volume and SVM, with its size, QoS,
 * thin-provisioning flag, permission string and entry type. The type is exchanged as a lowercase
 * string through the nested enum.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class DataFile {

    private VolumeConcise volume;

    private SvmConcise svm;

    private String path;

    /**
     * Long wrapper, so an absent size is null rather than zero.
     */
    private Long size;

    private FileQos qos;

    private Boolean thinProvisioning;

    private String permission;

    private DataFile.TypeEnum type;

    private ClusterConcise cluster;

    /**
     * Nine entry kinds, each serialized as its lowercase wire string, e.g. BLOCKDEV as blockdev.
     */
    public enum TypeEnum {
        FILE("file"), DIRECTORY("directory"), BLOCKDEV("blockdev"), CHARDEV("chardev"), SYMLINK("symlink"), SOCKET("socket"), FIFO("fifo"), STREAM("stream"), LUN("lun");

        private final String value;

        TypeEnum(String value) {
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
        public static TypeEnum fromValue(String value) {
            // Case-insensitive scan over the nine constants: "Symlink" maps to SYMLINK, while an
            // unrecognised type or null returns null rather than failing deserialization.
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
