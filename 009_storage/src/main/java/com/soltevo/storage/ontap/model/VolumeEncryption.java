/*
 * Carries a volume's nullable encryption flag, with an extra is-style getter.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeEncryption {

    private Boolean enabled;

    public Boolean isEnabled() {
        return enabled;
    }
}
