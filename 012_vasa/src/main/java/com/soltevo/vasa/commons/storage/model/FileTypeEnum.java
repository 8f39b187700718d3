/*
 * Pairs each entry type with the lower-case string that Jackson writes through getValue and reads
 * back through fromValue; toString returns the same string.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of a file-system entry.
 */
public enum FileTypeEnum {

    FILE("file"),

    DIRECTORY("directory"),

    LUN("lun");

    private final String value;

    FileTypeEnum(String value) {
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
    public static FileTypeEnum fromValue(String value) {
        for (FileTypeEnum b : FileTypeEnum.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        // Reached for any string other than "file", "directory" or "lun", including a different
        // case of one of them, so such input fails to parse.
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
