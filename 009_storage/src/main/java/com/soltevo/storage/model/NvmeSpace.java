/*
 * Jackson-mapped space figures for an NVMe namespace. It holds byte counts as Long fields, a
 * guarantee object, and a block size limited to two string-valued constants. Lombok supplies the
 * accessors.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeSpace {

    private NvmeSpaceGuarantee guarantee;

    /**
     * Long is needed because byte sizes above 2^31-1 would overflow an Integer.
     */
    @JsonProperty("size_in_bytes")
    private Long sizeInBytes;

    @JsonProperty("available_in_bytes")
    private Long availableInBytes;

    @JsonProperty("used_in_bytes")
    private Long usedInBytes;

    @JsonProperty("block_size")
    private NvmeSpace.BlockSizeEnum blockSize;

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
         * Compares only against "512" and "4096". Any other size, such as "8192", becomes null.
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
