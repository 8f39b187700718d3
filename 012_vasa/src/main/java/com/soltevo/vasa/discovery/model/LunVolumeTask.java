package com.soltevo.vasa.discovery.model;

import lombok.Data;

/**
 * Name and uuid of the volume a LUN lives in.
 */
@Data
public class LunVolumeTask {

    private String uuid;

    private String name;
}
