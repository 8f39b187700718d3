package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Storage port (network interface) of an SVM.
 */
@Data
public class StoragePort {

    private String uuid;

    private String name;
}
