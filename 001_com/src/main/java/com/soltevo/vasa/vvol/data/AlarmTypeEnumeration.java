/*
 * Fixed set of alarm categories, each holding a text form read through getValue; no reverse lookup
 * from text exists here.
 */
package com.soltevo.vasa.vvol.data;

public enum AlarmTypeEnumeration {
    SPACE_CAPACITY("SpaceCapacity"),
    CAPABILITY("Capability"),
    STORAGE_OBJECT("StorageObject"),
    OBJECT("Object"),
    MANAGEABILITY("Manageability");

    private final String value;

    AlarmTypeEnumeration(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
