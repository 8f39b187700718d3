package com.soltevo.provisioning.model;

import lombok.Data;

/**
 * Storage availability zone as the provisioning services see it.
 */
@Data
public class Saz {
    private String uuid;
    private String name;
}
