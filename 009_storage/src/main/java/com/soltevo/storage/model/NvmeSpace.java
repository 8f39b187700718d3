package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class NvmeSpace {

    private NvmeSpaceGuarantee guarantee;

    private Long sizeInBytes;

    private Long availableInBytes;

    private Long usedInBytes;

    private NvmeSpace.BlockSizeEnum blockSize;

    public enum BlockSizeEnum {
        ;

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
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
