package com.soltevo.vasa.discovery.model;

import lombok.Data;

/**
 * Name and uuid of a storage availability zone.
 */
@Data
public class Saz {

    private String uuid;

    private String name;
}
