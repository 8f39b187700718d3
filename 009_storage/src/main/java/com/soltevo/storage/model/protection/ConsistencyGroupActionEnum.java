/*
 * Lists the add, create and remove actions used on consistency group members. Jackson writes each
 * constant as its lowercase value via getValue and reads text back through fromValue.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ConsistencyGroupActionEnum {
    ADD("add"),
    CREATE("create"),
    REMOVE("remove");

    private final String value;

    ConsistencyGroupActionEnum(String value) {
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
    public static ConsistencyGroupActionEnum fromValue(String value) {
        for (ConsistencyGroupActionEnum b : ConsistencyGroupActionEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
