package com.soltevo.vasa.commons.vp.model;

/**
 * Type of the entity an alarm is about.
 */
public enum ETypeEnumeration {
    STORAGEARRAY,
    STORAGEPROCESSOR,
    STORAGEPORT,
    STORAGELUN,
    STORAGEFILESYSTEM,
    STORAGECAPABILITY,
    STORAGECAPABILITYPROFILE,
    STORAGECONTAINER,
    VIRTUALVOLUME
}
