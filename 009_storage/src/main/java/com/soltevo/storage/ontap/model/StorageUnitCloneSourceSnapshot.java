/*
 * Identifies the source snapshot by uuid and name.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitCloneSourceSnapshot {

    private String uuid;

    private String name;
}
