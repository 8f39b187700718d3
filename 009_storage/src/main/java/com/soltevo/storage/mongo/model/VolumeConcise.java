package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class VolumeConcise {

    private String uuid;

    private String name;
}
