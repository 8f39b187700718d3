package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeEncryption {

    private boolean enabled;
}
