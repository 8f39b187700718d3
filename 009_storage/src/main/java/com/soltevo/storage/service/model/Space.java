/*
 * Holds space figures as nullable Longs, along with guarantee flags and a block-size enum.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class Space {

    private SpaceGuarantee guarantee;

    private Long availableInBytes;

    private Long usedInBytes;

    private Space.BlockSizeEnum blockSize;

    private Long sizeInBytes;

    /**
     * The constants are prefixed NUMBER_ because a Java identifier cannot start with a digit; the
     * string value carries the digits.
     */
    public enum BlockSizeEnum {
        NUMBER_512("512"), NUMBER_4096("4096");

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

        /**
         * Compares strings, so "512" matches NUMBER_512, while "1024" or null returns null.
         */
        @JsonCreator
        public static BlockSizeEnum fromValue(String value) {
            for (BlockSizeEnum b : BlockSizeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
