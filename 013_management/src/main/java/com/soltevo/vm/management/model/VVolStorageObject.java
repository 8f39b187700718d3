/*
 * Internal holder whose accessors, equals, hashCode and toString are generated by Lombok @Data
 * over every field, including vmStorageProfile.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

/**
 * DTO object to represent vvol info needed internally
 *
 */
@Data
public class VVolStorageObject {
    private String vVolUUID;
    private String containerUUID;
    private String vmStorageProfileUUID;
    private String svmUUID;
    private String flexVolUUID;
    private String vvolType;
    /**
     * Boolean wrapper, so it may be null, and Lombok names its getter getIsSan.
     */
    private Boolean isSan;
    private String path;
    private String vmUuid;
    private String vcGuid;

    private VMStorageProfile vmStorageProfile;
}
