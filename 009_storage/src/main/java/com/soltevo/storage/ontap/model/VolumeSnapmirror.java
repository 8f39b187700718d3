/*
 * Holds the nullable is_protected flag; Lombok generates getIsProtected, and isIsProtected returns
 * the same field.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeSnapmirror {

    @JsonProperty("is_protected")
    private Boolean isProtected;

    public Boolean isIsProtected() {
        return isProtected;
    }
}
