package com.soltevo.storage.mongo.model;

import com.soltevo.storage.ontap.model.Volume;
import lombok.Data;

@Data
public class LunVolume {

    private String uuid;

    private Volume name;
}
