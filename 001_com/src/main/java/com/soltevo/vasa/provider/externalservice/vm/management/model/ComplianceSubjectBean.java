/*
 * Lombok data holder naming a profile and its generation id together with the object ids to check
 * against it.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ComplianceSubjectBean {
    private String profileId;
    private Long generationId;
    private List<String> objectId;

    /**
     * Creates the list on first add so a null list causes no failure, keeps duplicates, and
     * returns this for chaining.
     */
    public ComplianceSubjectBean addObjectIdItem(String objectIdItem) {
        if (objectId == null) {
            objectId = new ArrayList<>();
        }
        objectId.add(objectIdItem);
        return this;
    }
}
