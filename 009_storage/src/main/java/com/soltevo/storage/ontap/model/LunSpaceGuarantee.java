/*
 * Two nullable flags, requested and reserved, each with an extra is-style accessor beside Lombok's
 * getter.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunSpaceGuarantee {

    private Boolean requested;

    private Boolean reserved;

    public Boolean isRequested() {
        return requested;
    }

    public Boolean isReserved() {
        return reserved;
    }
}
