/*
 * Lists the access levels a role privilege can grant, each paired with the string used on the
 * wire. A nested Gson adapter writes a constant as that string and reads a string back through
 * fromValue. As a result, JSON holds plain strings, and an unknown string reads as null.
 */
package com.soltevo.storage.ontap.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Access levels that a role privilege can grant.
 */
@JsonAdapter( RolePrivilegeLevel.Adapter.class )
public enum RolePrivilegeLevel {


    none("none"),

    readonly("readonly"),

    read_create("read_create"),

    read_modify("read_modify"),

    read_create_modify("read_create_modify"),

    all("all");


    private String value;

    RolePrivilegeLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Scans the constants in order and matches case-insensitively, so "ReadOnly" gives readonly;
     * text that matches no constant, including null, returns null.
     */
    public static RolePrivilegeLevel fromValue(String text) {
        for (RolePrivilegeLevel b : RolePrivilegeLevel.values()) {
            if (String.valueOf(b.value).equalsIgnoreCase(text)) {
                return b;
            }
        }
        return null;
    }

    public static class Adapter extends TypeAdapter<RolePrivilegeLevel> {
        @Override
        public void write( final JsonWriter jsonWriter, final RolePrivilegeLevel enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public RolePrivilegeLevel read(final JsonReader jsonReader) throws IOException {
            // Reads the token as a string and maps it through fromValue, so an unknown level reads
            // as null instead of raising an error.
            Object value = jsonReader.nextString();
            return RolePrivilegeLevel.fromValue(String.valueOf(value));
        }
    }
}
