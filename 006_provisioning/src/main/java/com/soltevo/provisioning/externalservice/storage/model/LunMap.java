/*
 * One mapping of a LUN to an igroup, naming that igroup by uuid.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import lombok.Data;

@Data
public class LunMap {
    private String igroupUuid;
}
