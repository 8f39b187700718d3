/*
 * Carries one patch-style change to a volume: op says add, replace or remove, and path names one
 * of three fields this class also carries, size_in_mb, metadata or vm_storage_profile. Lombok
 * generates accessors, snake_case naming sets the JSON keys, and the two nested enums write
 * lowercase strings via getValue and parse them via fromValue.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

import lombok.Data;

@Data
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class UpdateVvolRequest {
    /**
     * Both enums serialize as their strings, so op REPLACE with path SIZE_IN_MB is written as
     * "op":"replace","path":"size_in_mb".
     */
    private OpEnum op;
    private PathEnum path;
    private Long sizeInMb;
    private List<VvolMetadata> metadata;
    private VmStorageProfile vmStorageProfile;

    /**
     * Fluent alternative to the Lombok setPath; returning this lets a request be built in one
     * chained expression.
     */
    public UpdateVvolRequest path(PathEnum path) {
        this.path = path;
        return this;
    }

    /**
     * The three operation names; fromValue compares exactly, so "ADD" or null throws
     * IllegalArgumentException.
     */
    public enum OpEnum {
        ADD("add"),
        REPLACE("replace"),
        REMOVE("remove");

        private final String value;

        OpEnum(String value) {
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
        public static OpEnum fromValue(String value) {
            for (OpEnum b : OpEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    /**
     * Each value equals the snake_case key of one field here, so STORAGE_PROFILE is written as
     * vm_storage_profile rather than by its constant name.
     */
    public enum PathEnum {
        SIZE_IN_MB("size_in_mb"),
        METADATA("metadata"),
        STORAGE_PROFILE("vm_storage_profile");

        private final String value;

        PathEnum(String value) {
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
        public static PathEnum fromValue(String value) {
            for (PathEnum b : PathEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }
}
