/*
 * Holds an accessibility flag and an error message text.
 */
package com.soltevo.vm.management.externalservice.vcenter.model;

import lombok.Data;

@Data
public class DSandVMStatus {
    private Boolean isAccessible;
    private String error;
}
