/*
 * Links an svm to a target name and alias, plus an enabled flag; isEnabled mirrors Lombok's
 * getEnabled.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IscsiService {

    private Svm svm;

    private IscsiServiceTarget target;

    private Boolean enabled;

    public Boolean isEnabled() {
        return enabled;
    }
}
