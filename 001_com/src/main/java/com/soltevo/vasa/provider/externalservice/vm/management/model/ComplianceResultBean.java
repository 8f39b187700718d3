/*
 * Lombok data holder for one compliance result: object id, profile id, status text and a mismatch
 * flag.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import lombok.Data;

@Data
public class ComplianceResultBean {
    private String objectId;
    private String profileId;
    private String complianceStatus;
    private Boolean profileMismatch;
}
