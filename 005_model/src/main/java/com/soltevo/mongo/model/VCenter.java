package com.soltevo.mongo.model;

import lombok.Data;

/**
 * vCenter known to the provider.
 */
@Data
public class VCenter {

    private String uuid;

    private String name;

    private String ip;

    private String guiid;
}
