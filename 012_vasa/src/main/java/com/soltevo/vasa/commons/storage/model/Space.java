/*
 * Lombok @Data holder for a namespace's size, used and available bytes, its block size and its
 * guarantee; the nested enum keeps the block size as a string on the wire.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Data;

/**
 * Space of an NVMe namespace, in bytes.
 */
@Data
public class Space {

    private Long sizeInBytes;

    private Long usedInBytes;

    private Long availableInBytes;

    private BlockSizeEnum blockSize;

    private SpaceGuarantee guarantee;

    /**
     * Block size of the namespace.
     */
    public static enum BlockSizeEnum {

        /**
         * The constants wrap the strings "512" and "4096", so Jackson writes the block size as
         * JSON text rather than a number, and fromValue compares strings.
         */
        NUMBER_512("512"),

        NUMBER_4096("4096");

        private final String value;

        BlockSizeEnum(String value) {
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
        public static BlockSizeEnum fromValue(String value) {
            for (BlockSizeEnum b : BlockSizeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Any other size, such as "1024", ends here.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }
}
