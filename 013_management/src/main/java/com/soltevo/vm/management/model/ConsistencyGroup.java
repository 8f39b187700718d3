/*
 * Consistency group reference by uuid and name only.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class ConsistencyGroup {
    private String uuid;
    private String name;
}
