package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Name and uuid of a storage unit, as its snapshots refer to it.
 */
@Data
public class StorageUnitConcise {

    private String uuid;

    private String name;
}
