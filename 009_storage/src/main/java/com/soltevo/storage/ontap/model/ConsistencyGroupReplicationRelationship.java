/*
 * Replication relationship flags and uuid, with the first flag bound from the mixed-case key
 * protected_by_sVMDR.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ConsistencyGroupReplicationRelationship {

    @JsonProperty("protected_by_sVMDR")
    private Boolean protectedBySVMDR;

    private Boolean source;

    private String uuid;

    /**
     * Is-style accessors beside Lombok's getters; they return the wrapper, so either can be null.
     */
    public Boolean isProtectedBySVMDR() {
        return protectedBySVMDR;
    }

    public Boolean isSource() {
        return source;
    }
}
