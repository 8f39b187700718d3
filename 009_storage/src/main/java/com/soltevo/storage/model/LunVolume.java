package com.soltevo.storage.model;

import com.soltevo.storage.ontap.model.Volume;
import lombok.Data;

@Data
public class LunVolume {

    private Volume name;

    private String uuid;
}
