package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Name and uuid of a snapshot (or policy), as other storage objects refer to it.
 */
@Data
public class SnapshotConcise {

    private String uuid;

    private String name;
}
