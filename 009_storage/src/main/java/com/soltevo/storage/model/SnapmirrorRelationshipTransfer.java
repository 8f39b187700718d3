package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class SnapmirrorRelationshipTransfer {

    private State state;

    private UUID uuid;
}
