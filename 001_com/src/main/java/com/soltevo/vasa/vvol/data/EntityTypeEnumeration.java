/*
 * Kinds of storage entity, each with its text form and an integer priority.
 */
package com.soltevo.vasa.vvol.data;

public enum EntityTypeEnumeration {
    STORAGE_ARRAY("StorageArray", 0), 
    STORAGE_PROCESSOR("StorageProcessor", 1),
    STORAGE_CONTAINER("StorageContainer", 2),
    PROTOCOL_ENDPOINT("ProtocolEndpoint", 3),
    STORAGE_LUN("StorageLun", 4),
    /**
     * Shares priority 4 with STORAGE_LUN, so priority alone cannot tell these two apart.
     */
    STORAGE_FILE_SYSTEM("StorageFileSystem", 4);

    private final String value;
    private final int priority;

    EntityTypeEnumeration(String value, int priority) {
        this.value = value;
        this.priority = priority;
    }

    public String value() {
        return value;
    }

    public int priority() {
        return priority;
    }

    /**
     * Exact, case-sensitive match by linear scan; null or unknown text throws
     * IllegalArgumentException with the input as its message.
     */
    public static EntityTypeEnumeration fromValue(String v) {
        for (EntityTypeEnumeration c : EntityTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
