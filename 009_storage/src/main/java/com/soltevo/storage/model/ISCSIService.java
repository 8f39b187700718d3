/*
 * Pairs an iSCSI target with an enabled flag.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ISCSIService {

    private Target target;

    private Boolean enabled;
}
