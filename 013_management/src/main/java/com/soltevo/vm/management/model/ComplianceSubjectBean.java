/*
 * Profile and generation ids, plus the object ids to check.
 */
package com.soltevo.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class ComplianceSubjectBean {
    private String profileId;
    private String generationId;
    private List<String> objectId;
}
