/*
 * References a volume by UUID and name, with an optional provisioning action.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ConsistencyGroupVolume {

    private String uuid;

    private String name;

    private ConsistencyGroupProvisioningOptions provisioningOptions;
}
