package com.soltevo.storage.mongo.model;

import java.util.UUID;
import lombok.Data;

@Data
public class ScheduleConcise {

    private UUID uuid;

    private String name;
}
