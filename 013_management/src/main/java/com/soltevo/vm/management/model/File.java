/*
 * File placement by path, array and volume, with a thin flag and a QOS.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class File {
    private String path;
    private String storageArrayUUID;
    private String volumeUUID;
    private Boolean isThinProvisioned;
    private QOS qos;
}
