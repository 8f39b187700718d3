package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class SnapmirrorPolicyConcise {

    private UUID uuid;

    private String name;
}
