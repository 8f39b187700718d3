package com.soltevo.vasa.commons.vp.model;

/**
 * Type of the entity an alarm is about.
 */
public enum ETypeEnumeration {
    STORAGEARRAY("StorageArray"),
    STORAGEPROCESSOR("StorageProcessor"),
    STORAGEPORT("StoragePort"),
    STORAGELUN("StorageLun"),
    STORAGEFILESYSTEM("StorageFileSystem"),
    STORAGECAPABILITY("StorageCapability"),
    STORAGECAPABILITYPROFILE("StorageCapabilityProfile"),
    STORAGECONTAINER("StorageContainer"),
    VIRTUALVOLUME("VirtualVolume");

    private final String value;

    ETypeEnumeration(String value) {
        this.value = value;
    }

    /** The name the provider's own alarm enums read (001's AddAlarmsCallBack). */
    public String getValue() {
        return value;
    }
}
