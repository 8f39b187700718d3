package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumePrivate {

    private String uuid;

    private Boolean snapdirAccess;
}
