package com.soltevo.storage.model;

import com.soltevo.storage.ontap.model.Volume;
import lombok.Data;

@Data
public class VolumeConcise {

    private String uuid;

    private Volume name;
}
