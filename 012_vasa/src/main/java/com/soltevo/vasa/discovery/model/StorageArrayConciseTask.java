package com.soltevo.vasa.discovery.model;

import lombok.Data;

/**
 * Storage array (SVM) a discovered object belongs to.
 */
@Data
public class StorageArrayConciseTask {

    private String uuid;

    private String name;

    private String protocol;

    private String state;
}
