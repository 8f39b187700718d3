/*
 * Names a parent snapshot by its name alone.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupClone1ParentSnapshot {

    private String name;
}
