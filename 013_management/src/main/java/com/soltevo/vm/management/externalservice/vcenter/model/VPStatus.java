/*
 * Wraps a single status, held as free text.
 */
package com.soltevo.vm.management.externalservice.vcenter.model;

import lombok.Data;

@Data
public class VPStatus {
    private String status;
}
