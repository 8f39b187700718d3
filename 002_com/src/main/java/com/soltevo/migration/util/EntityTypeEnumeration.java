/*
 * Enumerates the entity kinds handled during migration, each pairing a display string with an
 * integer priority, and fromValue maps such a string back to its constant.
 */
package com.soltevo.migration.util;

/**
 * Types of entities handled during migration, each with a processing priority.
 */

public enum EntityTypeEnumeration {

    /**
     * Priorities run from 0 to 14 and are not unique: STORAGE_ARRAY and STORAGE_PROCESSOR share 0,
     * and STORAGE_LUN and STORAGE_FILE_SYSTEM share 4, so ordering by priority alone leaves ties.
     */
    STORAGE_ARRAY("StorageArray", 0),
    STORAGE_PROCESSOR("StorageProcessor", 0),
    STORAGE_PORT("StoragePort", 1),
    STORAGE_CONTAINER("StorageContainer", 2),
    PROTOCOL_ENDPOINT("ProtocolEndpoint", 3),
    STORAGE_LUN("StorageLun", 4),
    STORAGE_FILE_SYSTEM("StorageFileSystem", 4),
    STORAGE_CAPABILITY("StorageCapability", 5),
    STORAGE_CAPABILITY_SCHEMA("StorageCapabilitySchema", 6),
    CAPABILITY_SCHEMA("CapabilitySchema", 7),
    CAPABILITY_PROFILE("CapabilityProfile", 8),
    DEFAULT_PROFILE("DefaultProfile", 9),
    RESOURCE_ASSOCIATION("ResourceAssociation", 10),
    STORAGE_OBJECT("StorageObject", 11),
    VIRTUAL_VOLUME_INFO("VirtualVolumeInfo", 12),
    BACKING_STORAGE_POOL("BackingStoragePool", 13),
    REPLICATION_GROUP("ReplicationGroup", 14);
    private final String value;

    private final int priority;

    EntityTypeEnumeration(String v, int p) {
        value = v;
        priority = p;
    }

    public String value() {
        return value;
    }

    public int priority() {
        return priority;
    }

    /**
     * Matching is exact and case-sensitive, so storageLun or null matches no constant and ends in
     * IllegalArgumentException.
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
